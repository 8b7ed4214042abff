/*
 * Startup task that gives the Flyway recorder the migration resources listed from the class path,
 * together with no Java migration classes and no callback classes. The three setters each store
 * one collection.
 */
package io.quarkus.deployment.steps;

public class FlywayProcessor$build373386523 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.build");
        // Slot 0 holds the recorder, and slots 1 to 3 hold the values passed to it.
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // The migration files are those under the default location "db/migration" on the class path.
        slots[1] = io.quarkus.runner.ClassPathResources.list("db/migration");
        // An empty set, so no Java-based migrations are registered.
        slots[2] = new java.util.HashSet();
        // An empty map, so no callback classes are registered.
        slots[3] = new java.util.HashMap();
        slots[0] = new io.quarkus.flyway.runtime.FlywayRecorder();
        Object recorder = slots[0];
        ((io.quarkus.flyway.runtime.FlywayRecorder)recorder).setApplicationMigrationFiles((java.util.Collection)slots[1]);
        ((io.quarkus.flyway.runtime.FlywayRecorder)recorder).setApplicationMigrationClasses((java.util.Collection)slots[2]);
        ((io.quarkus.flyway.runtime.FlywayRecorder)recorder).setApplicationCallbackClasses((java.util.Map)slots[3]);
    }
}
