package modules;

/** A module a RemoteModuleLoader loads. */
public class ModuleSpec {
}
