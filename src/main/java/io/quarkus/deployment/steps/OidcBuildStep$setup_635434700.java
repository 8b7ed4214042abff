/*
 * Startup task that calls OidcRecorder.setup with the OIDC config, the TLS config and the value
 * under proxykey64 cast to a Supplier, and stores the result under proxykey75.
 */
package io.quarkus.deployment.steps;

public class OidcBuildStep$setup_635434700 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.OidcConfig;
        slots[2] = io.quarkus.runtime.generated.Config.TlsConfig;
        slots[0] = new io.quarkus.oidc.runtime.OidcRecorder();
        Object oidcConfig = slots[1];
        // proxykey64 is read as a Supplier here and in the RESTEasy boot task, while the reactive
        // PostgreSQL task reads proxykey98 as a RuntimeValue.
        Object vertx = context.getValue("proxykey64");
        Object tlsConfig = slots[2];
        Object oidcSetup = ((io.quarkus.oidc.runtime.OidcRecorder)slots[0]).setup((io.quarkus.oidc.runtime.OidcConfig)oidcConfig, (java.util.function.Supplier)vertx, (io.quarkus.runtime.TlsConfig)tlsConfig);
        context.putValue("proxykey75", oidcSetup);
    }

}
