/*
 * Registers the static-init supplier beans. It fills a map that links each bean key string to a
 * value that other startup tasks stored in the StartupContext, then hands the map to a new
 * ArcRecorder's initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The map is filled completely before the recorder sees it, because only the finished map
        // is passed.
        slots[1] = new java.util.HashMap();
        ((java.util.Map)slots[1]).put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey122"));
        ((java.util.Map)slots[1]).put("io_quarkus_datasource_runtime_DataSourcesExcludedFromHealthChecks_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey22"));
        ((java.util.Map)slots[1]).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey82"));
        ((java.util.Map)slots[1]).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey24"));
        slots[2] = slots[1];
        // The recorder is created after the map, but neither step reads the other, so this order
        // does not change the result.
        slots[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder)slots[0]).initStaticSupplierBeans((java.util.Map)slots[2]);
    }
}
