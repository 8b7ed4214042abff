/*
 * Startup task that configures the reactive PostgreSQL pool for the "<default>" data source, with
 * both calls going through one PgPoolRecorder. configurePgPool takes the value under proxykey98,
 * three data source config objects and the shutdown context, and its pool is stored under
 * proxykey103. That stored pool is then read back and wrapped by mutinyPgPool, whose result goes
 * under proxykey105.
 */
package io.quarkus.deployment.steps;

public class ReactivePgClientProcessor$build_682528754 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ReactivePgClientProcessor.build");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.DataSourcesRuntimeConfig;
        slots[2] = io.quarkus.runtime.generated.Config.DataSourcesReactiveRuntimeConfig;
        slots[3] = io.quarkus.runtime.generated.Config.DataSourcesReactivePostgreSQLConfig;
        slots[0] = new io.quarkus.reactive.pg.client.runtime.PgPoolRecorder();
        Object vertx = context.getValue("proxykey98");
        Object dataSourcesConfig = slots[1];
        Object reactiveConfig = slots[2];
        Object postgresConfig = slots[3];
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object recorder = slots[0];
        // The name "<default>" is the same data source name used by the Agroal and Flyway tasks.
        Object pgPool = ((io.quarkus.reactive.pg.client.runtime.PgPoolRecorder)recorder).configurePgPool((io.quarkus.runtime.RuntimeValue)vertx, "<default>", (io.quarkus.datasource.runtime.DataSourcesRuntimeConfig)dataSourcesConfig, (io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig)reactiveConfig, (io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig)postgresConfig, (io.quarkus.runtime.ShutdownContext)shutdownContext);
        context.putValue("proxykey103", pgPool);
        // This read must follow the put above, since mutinyPgPool needs the pool stored under
        // proxykey103.
        Object pgPoolValue = context.getValue("proxykey103");
        Object mutinyPgPool = ((io.quarkus.reactive.pg.client.runtime.PgPoolRecorder)recorder).mutinyPgPool((io.quarkus.runtime.RuntimeValue)pgPoolValue);
        context.putValue("proxykey105", mutinyPgPool);
    }

}
