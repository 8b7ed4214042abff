/*
 * Startup task that builds the JacksonConfigSupport supplier from the Jackson build-time config
 * and publishes it in the startup context.
 */
package io.quarkus.deployment.steps;

public class JacksonProcessor$pushConfigurationBean290634148 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // The config root, read from the static field of Config.
        slots[1] = io.quarkus.runtime.generated.Config.JacksonBuildTimeConfig;
        slots[0] = new io.quarkus.jackson.runtime.JacksonRecorder();
        // The supplier under "proxykey82" becomes the JacksonConfigSupport bean in initStatic.
        Object supplier = ((io.quarkus.jackson.runtime.JacksonRecorder)slots[0]).jacksonConfigSupport((io.quarkus.jackson.runtime.JacksonBuildTimeConfig)slots[1]);
        // The key string is the contract: any later reader must use exactly this key.
        context.putValue("proxykey82", supplier);
    }
}
