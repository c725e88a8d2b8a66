/*
 * Holds a ModuleSpec in a final field for a RemoteModuleLoader.
 */
package concurrent;

import modules.ModuleSpec;

/** Holds the module a RemoteModuleLoader loads. */
public class ModuleWrapper {
    public final ModuleSpec module;

    public ModuleWrapper(ModuleSpec module) {
        this.module = module;
    }
}
