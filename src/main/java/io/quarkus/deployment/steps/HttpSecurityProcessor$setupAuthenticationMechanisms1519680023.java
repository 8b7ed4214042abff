/*
 * Startup task that sets up HTTP security with one HttpSecurityRecorder. It stores an
 * authentication mechanism handler under proxykey32 and a permission check handler under
 * proxykey33. It then builds a map of three named policy suppliers and passes it, with the
 * build-time HTTP config, to initPermissions, whose result goes under proxykey35. Each supplier is
 * a SupplierImpl filled with a new policy instance through setValue. The ArC generateResources
 * task reads proxykey35 as its bean container listener, so this task must run before it.
 */
package io.quarkus.deployment.steps;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1519680023 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] slots = new Object[16];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder();
        Object recorder = slots[0];
        Object authenticationHandler = ((io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder)recorder).authenticationMechanismHandler(true);
        context.putValue("proxykey32", authenticationHandler);
        Object permissionHandler = ((io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder)recorder).permissionCheckHandler();
        context.putValue("proxykey33", permissionHandler);
        slots[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        // Slot 14 holds the policy map until it is filled and copied to slot 15.
        slots[14] = new java.util.HashMap();
        slots[4] = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        slots[2] = new io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy();
        slots[3] = slots[2];
        Object authenticatedSupplier = slots[4];
        Object authenticatedPolicy = slots[3];
        ((io.quarkus.vertx.http.runtime.security.SupplierImpl)authenticatedSupplier).setValue(authenticatedPolicy);
        slots[5] = authenticatedSupplier;
        slots[8] = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        slots[6] = new io.quarkus.vertx.http.runtime.security.DenySecurityPolicy();
        slots[7] = slots[6];
        Object denySupplier = slots[8];
        Object denyPolicy = slots[7];
        ((io.quarkus.vertx.http.runtime.security.SupplierImpl)denySupplier).setValue(denyPolicy);
        slots[9] = denySupplier;
        slots[12] = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        slots[10] = new io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy();
        slots[11] = slots[10];
        Object permitSupplier = slots[12];
        Object permitPolicy = slots[11];
        ((io.quarkus.vertx.http.runtime.security.SupplierImpl)permitSupplier).setValue(permitPolicy);
        slots[13] = permitSupplier;
        Object policies = slots[14];
        Object authenticated = slots[5];
        ((java.util.Map)policies).put("authenticated", authenticated);
        Object deny = slots[9];
        ((java.util.Map)policies).put("deny", deny);
        Object permit = slots[13];
        ((java.util.Map)policies).put("permit", permit);
        slots[15] = policies;
        Object httpBuildTimeConfig = slots[1];
        Object policyMap = slots[15];
        // initPermissions receives the finished map, so a new named policy must get its supplier
        // and map entry before this call.
        Object permissions = ((io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder)recorder).initPermissions((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)httpBuildTimeConfig, (java.util.Map)policyMap);
        context.putValue("proxykey35", permissions);
    }

}
