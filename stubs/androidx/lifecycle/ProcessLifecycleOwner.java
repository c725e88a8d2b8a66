// Stand-in for lifecycle-process's ProcessLifecycleOwner, under the shortened names the code
// calls: E the owner, B its registry, B.a(observer) adds an observer. Its Provider, declared in the
// manifest, hooks it into the application before Application.onCreate; a host that creates no
// manifest providers (Robolectric) gets it hooked at the first B.a instead.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProcessLifecycleOwner {
    /** The process's owner. */
    public static final ProcessLifecycleOwner E = new ProcessLifecycleOwner();

    public final Registry B = new Registry();

    /**
     * Sends ON_START to its observers' @OnLifecycleEvent methods when the first activity starts,
     * and ON_STOP when the last started one stops; other events are not sent.
     */
    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        private final List<LifecycleObserver> observers = new ArrayList<>();
        private int started;
        private Application application;

        /** Hooks into app; a new application (a new test's) starts with no observers. */
        void attach(Application app) {
            if (app == null || app == application) {
                return;
            }
            application = app;
            observers.clear();
            started = 0;
            app.registerActivityLifecycleCallbacks(this);
        }

        /** Adds observer; it gets ON_START at once while an activity is started. */
        public void a(LifecycleObserver observer) {
            attach(ActivityThread.currentApplication());
            observers.add(observer);
            if (started > 0) {
                send(observer, Lifecycle.Event.ON_START);
            }
        }

        private void sendAll(Lifecycle.Event event) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                send(observer, event);
            }
        }

        private static void send(LifecycleObserver observer, Lifecycle.Event event) {
            for (Class<?> type = observer.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    // Only methods tagged with exactly this event run, and with no arguments; the
                    // library also runs ON_ANY methods and passes the owner, and for ON_ANY the
                    // event, to methods that declare them.
                    if (on == null || on.value() != event) {
                        continue;
                    }
                    try {
                        method.setAccessible(true);
                        method.invoke(observer);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        /** After the activity's onStart, as the library does, so other callbacks have run. */
        @Override
        public void onActivityPostStarted(Activity activity) {
            if (++started == 1) {
                sendAll(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // ON_STOP goes out as soon as the last activity stops; the library waits 700 ms after
            // the last pause before sending ON_PAUSE and ON_STOP, so an activity switch within
            // that time sends neither.
            if (started > 0 && --started == 0) {
                sendAll(Lifecycle.Event.ON_STOP);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Created before Application.onCreate, it hooks the owner into the application. */
    public static final class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            E.B.attach((Application) getContext().getApplicationContext());
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
