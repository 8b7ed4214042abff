/*
 * Startup task that builds a DataSourceSupport object field by field, with a single entry for the
 * "<default>" data source resolved to the postgresql kind and driver class. It wraps that object
 * in a supplier from AgroalRecorder and publishes the supplier under proxykey24. The slots array
 * only carries intermediates: slots 1 and 2 hold the entry, 3 and 4 the map, and 5 and 6 the
 * support object.
 */
package io.quarkus.deployment.steps;

public class AgroalProcessor$generateDataSourceSupportBean_1786202856 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        Object[] slots = new Object[7];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[5] = new io.quarkus.agroal.runtime.DataSourceSupport();
        slots[3] = new java.util.HashMap();
        slots[1] = new io.quarkus.agroal.runtime.DataSourceSupport.Entry();
        io.quarkus.agroal.runtime.DataSourceSupport.Entry entry = (io.quarkus.agroal.runtime.DataSourceSupport.Entry) slots[1];
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "postgresql";
        entry.resolvedDriverClass = "org.postgresql.Driver";
        entry.isDefault = true;
        slots[2] = slots[1];
        Object entries = slots[3];
        Object defaultEntry = slots[2];
        ((java.util.Map)entries).put("<default>", defaultEntry);
        slots[4] = entries;
        io.quarkus.agroal.runtime.DataSourceSupport support = (io.quarkus.agroal.runtime.DataSourceSupport) slots[5];
        support.disableSslSupport = false;
        support.mpMetricsPresent = false;
        Object entriesMap = slots[4];
        // All fields are set before the object reaches dataSourceSupportSupplier, so the recorder
        // receives a fully populated instance.
        support.entries = (java.util.Map)entriesMap;
        slots[6] = slots[5];
        slots[0] = new io.quarkus.agroal.runtime.AgroalRecorder();
        Object dataSourceSupport = slots[6];
        java.util.function.Supplier supportSupplier = ((io.quarkus.agroal.runtime.AgroalRecorder)slots[0]).dataSourceSupportSupplier((io.quarkus.agroal.runtime.DataSourceSupport)dataSourceSupport);
        context.putValue("proxykey24", supportSupplier);
    }

}
