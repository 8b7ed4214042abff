/*
 * Startup task that builds the basic-authentication supplier from the HTTP build-time config and
 * stores it in the startup context.
 */
package io.quarkus.deployment.steps;

public class HttpSecurityProcessor$initBasicAuth583370107 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        // Two slots: the recorder and the config root.
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // Read from the static field of Config.
        slots[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        slots[0] = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder();
        // The supplier under "proxykey26" becomes the BasicAuthenticationMechanism bean in initRuntime.
        context.putValue("proxykey26", ((io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder)slots[0]).setupBasicAuth((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)slots[1]));
    }
}
