// Stand-in for Minecraft's ServerWorld (intermediary class_3218): the entities standing in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 {
    public final List<class_1297> entities = new ArrayList<>();

    /**
     * Always adds, even duplicates, unlike Minecraft, which refuses an already loaded UUID.
     */
    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }
}
