/*
 * Sets up the runtime supplier beans by collecting values that earlier startup tasks stored in the
 * shared StartupContext into one map and passing it to a new ArcRecorder. It reads proxykey64,
 * proxykey67 and proxykey68, which VertxCoreProcessor.build writes, so that task has to run before
 * this one. The method also creates two suppliers of its own and stores them under proxykey124 and
 * proxykey125 before the map reads them back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // The three slots hold the recorder, the map, and a second reference to that same map.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.arc.runtime.ArcRecorder();
        // Wraps the RuntimeValue stored under proxykey103 in a supplier and stores it as
        // proxykey124. The PgPool entry below reads it back, so this put has to come before the
        // map is filled.
        context.putValue("proxykey124", ((io.quarkus.arc.runtime.ArcRecorder)slots[0]).createSupplier(
                (RuntimeValue) context.getValue("proxykey103")));

        // Same as above for proxykey105, giving proxykey125, which becomes the value of the mutiny
        // PgPool entry.
        context.putValue("proxykey125", ((io.quarkus.arc.runtime.ArcRecorder)slots[0]).createSupplier(
                (RuntimeValue) context.getValue("proxykey105")));
        // Each bean key string maps to whatever the context holds under the named key. Every key
        // here is distinct, so no put replaces an earlier one in the HashMap.
        slots[1] = new java.util.HashMap();
        ((java.util.Map)slots[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey68"));
        ((java.util.Map)slots[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey64"));
        ((java.util.Map)slots[1]).put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", context.getValue("proxykey124"));
        ((java.util.Map)slots[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey66"));
        ((java.util.Map)slots[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey26"));
        ((java.util.Map)slots[1]).put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey72"));
        ((java.util.Map)slots[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((java.util.Map)slots[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey67"));
        ((java.util.Map)slots[1]).put("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", context.getValue("proxykey125"));
        ((java.util.Map)slots[1]).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey75"));
        ((java.util.Map)slots[1]).put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey55"));
        // This only copies the reference, so the recorder gets the map that was just filled.
        slots[2] = slots[1];
        ((io.quarkus.arc.runtime.ArcRecorder)slots[0]).initRuntimeSupplierBeans((java.util.Map)slots[2]);
    }
}
