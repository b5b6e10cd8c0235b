/*
 * Runs component initializers named in a metadata Bundle, once each and with dependencies first.
 * getInstance hands out one shared instance. discoverInitializers picks the Bundle keys whose
 * value matches the startup resource string, loads those classes and passes each to
 * initializeComponent. That method builds the initializer, recursively initializes its
 * dependencies, calls create with the application context and caches the result in initialized,
 * all under the shared lock.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import androidx.startup.Initializer;

import com.dorvevia.unlimited.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Guards singleton creation and every initializeComponent call; Java monitors are reentrant,
     * so the recursive dependency calls can take it again on the same thread.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so a thread that reads a non-null instance outside the lock sees a fully built
     * object.
     */
    public static volatile AppInitializer instance = null;
    public final Context appContext;
    /**
     * Grows across calls, so a later discoverInitializers call walks earlier finds again; those
     * return their cached objects.
     */
    public final HashSet discoveredClasses;
    /**
     * Maps each initializer class to the object its create returned; once a key is present that
     * class is never constructed again.
     */
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Only the application context is kept, so a short-lived context passed in is not
        // retained.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the outer check keeps later calls lock-free and the inner one
        // stops two racing threads from both creating an instance; contexts passed after the first
        // creation are ignored.
        if (instance == null) {
            Object obj = AppInitializer.lock;
            synchronized (obj) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String providerResourcePackage = this.appContext.getString(R.string.androidx_startup);
        // A null bundle does nothing; components tracks the classes currently mid-initialization
        // for the whole walk.
        if (bundle != null) {
            try {
                HashSet components = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = bundle.getString(key, null);
                    // The key is taken as a class name; classes not assignable to Initializer are
                    // skipped, while a class that cannot be found aborts with StartupException.
                    if (providerResourcePackage.equals(value)) {
                        Class<Initializer> clazz = Initializer.class;
                        Class<?> cls = Class.forName(key);
                        if (clazz.isAssignableFrom(cls)) {
                            this.discoveredClasses.add(cls);
                        }
                    }
                }
                Iterator it2 = this.discoveredClasses.iterator();
                while (it2.hasNext()) {
                    Class<Initializer> initializer = (Class) it2.next();
                    initializeComponent(initializer, components);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object initializeComponent(Class<Initializer> initializer, HashSet components) {
        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        synchronized (AppInitializer.lock) {
        try {
            if (traceEnabled) {
                Trace.beginSection(initializer.getSimpleName());
            }
            // A class still in components is being initialized higher up this call chain. With A
            // depending on B and B on A: A enters, B enters, B asks for A, and
            // IllegalStateException is thrown; each enclosing frame's catch wraps it, so the
            // caller gets a StartupException.
            if (components.contains(initializer)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", initializer.getName()));
            }
            if (!this.initialized.containsKey(initializer)) {
                components.add(initializer);
                try {
                    // Requires a no-argument constructor; failures here, in dependencies, in
                    // create or in nested initialization are rethrown as StartupException.
                    Initializer initComponent = (Initializer) initializer.getDeclaredConstructor().newInstance();
                    List<Class<Initializer>> dependencies = initComponent.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator<Class<Initializer>> it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class<Initializer> dependency = (Class) it.next();
                            // Dependencies are created before this initializer's create runs;
                            // cached ones are skipped.
                            if (!this.initialized.containsKey(dependency)) {
                                initializeComponent(dependency, components);
                            }
                        }
                    }
                    Object initialized = initComponent.create(this.appContext);
                    // Leaves components only after success and is then cached, so later requests
                    // take the else branch and get the same object.
                    components.remove(initializer);
                    this.initialized.put(initializer, initialized);
                    return initialized;
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                return this.initialized.get(initializer);
            }
        } finally {
            Trace.endSection();
        }
        }
    }
}
