package screen;

/** Where a RemoteModuleLoader built from an x60 takes its module from. */
public class LoaderSource {
}
