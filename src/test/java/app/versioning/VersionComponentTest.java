/*
 * Checks the two paths of VersionComponent.create. With kind 0 it builds a LibraryVersion named
 * lib, and the ValueExtractor's kind picks which context value becomes the version. With any other
 * kind it runs the Component's factory inside a trace section named after the component, and that
 * section is closed even when the factory throws. container is an o4_2 built with other and the
 * test context.
 */
package app.versioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.o4_2;

import component.Component;

import extract.ValueExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class VersionComponentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final o4_2 container = new o4_2("other", context);

    private String version(int extractorKind) {
        LibraryVersion v = (LibraryVersion) new VersionComponent(0, new ValueExtractor(extractorKind), "lib").create(container);
        assertEquals("lib", v.libraryName);
        return v.version;
    }

    @Test
    public void kindZeroReadsVersionValuesFromContext() {
        // Extractor kinds 12 and 13 give 34 and 21 in this environment. Kinds 14 and 1 give empty
        // strings until the package manager reports a device feature or an installer.
        assertEquals("34", version(12));
        assertEquals("21", version(13));
        assertEquals("", version(14));
        assertEquals("", version(1));

        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
        // Kind 14 turns the watch feature into watch. Once television is also set the result is
        // tv, so television takes precedence over watch.
        assertEquals("watch", version(14));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEVISION, true);
        assertEquals("tv", version(14));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "my store/beta");
        // Kind 1 reads the installer package name and turns the space and the slash into
        // underscores.
        assertEquals("my_store_beta", version(1));
    }

    @Test
    public void otherKindRunsFactoryInTraceSectionClosedOnThrow() {
        Object built = new VersionComponent(1, new Component(c -> {
            // Inside the factory, the innermost open trace section carries the component's name.
            assertEquals("build", ShadowTrace.getCurrentSections().peekLast());
            return c.a(String.class);
        }), "build").create(container);
        assertEquals("other", built);
        // Once create returns, no trace section is left open.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());

        try {
            new VersionComponent(2, new Component(c -> {
                throw new IllegalStateException("no");
            }), "failing").create(container);
            fail();
        } catch (IllegalStateException expected) {
            // The factory threw, yet the section was still closed before the exception reached the
            // caller.
            assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        }
    }
}
