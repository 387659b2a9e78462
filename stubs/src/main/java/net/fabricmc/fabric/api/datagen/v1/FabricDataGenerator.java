// Stand-in for Fabric API's FabricDataGenerator: a pack with no providers generates nothing.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
    public void createPack() {
    }
}
