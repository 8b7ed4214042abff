/*
 * Startup task that uses a new AgroalRecorder to build a supplier for the data source named
 * "<default>" from the runtime data source config, and stores that supplier in the startup context
 * under proxykey55.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceBeans_109901991 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.DataSourcesRuntimeConfig;
        slots[0] = new io.quarkus.agroal.runtime.AgroalRecorder();
        Object runtimeConfig = slots[1];
        // The supplier is only created and stored here; nothing in this task calls it.
        java.util.function.Supplier dataSourceSupplier = ((io.quarkus.agroal.runtime.AgroalRecorder)slots[0]).agroalDataSourceSupplier("<default>", (io.quarkus.datasource.runtime.DataSourcesRuntimeConfig)runtimeConfig);
        context.putValue("proxykey55", dataSourceSupplier);
    }

}
