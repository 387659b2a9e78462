/*
 * Single-method contract each script command implements; it receives the running script's context
 * and its argument strings.
 */
package com.belvotro.storyscript.api;

@FunctionalInterface
public interface IScriptCommand {
    void execute(ScriptContext ctx, String[] args) throws Exception;
}
