/*
 * Startup task that starts an in-memory PostgreSQL through InmemoryPostgreSQLRecorder and stores
 * the resulting runtime value under proxykey39. It then reads that value back to build config
 * sources, which it stores under proxykey40. RuntimeConfigSetup reads proxykey40 and feeds its
 * provider into the runtime config, so this task must run before it.
 */
package io.quarkus.deployment.steps;

public class InmemoryPostgreSQLProcessor$startService1760669996 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("InmemoryPostgreSQLProcessor.startService");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // Any Throwable from starting the database or building config sources is rethrown
        // unchanged through sneakyThrow.
        try {
            slots[0] = new org.kie.kogito.persistence.inmemory.postgresql.runtime.InmemoryPostgreSQLRecorder();
            Object recorder = slots[0];
            Object postgres = ((org.kie.kogito.persistence.inmemory.postgresql.runtime.InmemoryPostgreSQLRecorder)recorder).startPostgres();
            context.putValue("proxykey39", postgres);
            // Reads back the value put under proxykey39 just above, cast to RuntimeValue for
            // configSources.
            Object postgresValue = context.getValue("proxykey39");
            Object configSources = ((org.kie.kogito.persistence.inmemory.postgresql.runtime.InmemoryPostgreSQLRecorder)recorder).configSources((io.quarkus.runtime.RuntimeValue)postgresValue);
            context.putValue("proxykey40", configSources);
        } catch (java.lang.Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
