/*
 * Startup task that asks a new AgroalRecorder for a supplier of the data sources excluded from
 * health checks. That set is derived from the build-time data source config. The task then
 * publishes the supplier in the startup context under proxykey22, where later tasks can read it.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$addHealthCheck147673060 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.addHealthCheck");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.DataSourcesBuildTimeConfig;
        slots[0] = new io.quarkus.agroal.runtime.AgroalRecorder();
        Object buildTimeConfig = slots[1];
        java.util.function.Supplier excludedSupplier = ((io.quarkus.agroal.runtime.AgroalRecorder)slots[0]).dataSourcesExcludedFromHealthChecks((io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig)buildTimeConfig);
        context.putValue("proxykey22", excludedSupplier);
    }

}
