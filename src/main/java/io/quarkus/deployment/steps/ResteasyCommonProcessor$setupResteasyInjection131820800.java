/*
 * Static-init task that creates a ResteasyInjectorFactoryRecorder and calls its setup.
 * ApplicationImpl runs it just before ResteasyStandaloneBuildStep.staticInit, which names
 * QuarkusInjectorFactory as the deployment's injector factory.
 */
package io.quarkus.deployment.steps;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        // One slot is enough, since deploy_0 stores only the recorder, at index 0.
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder();
        // Hands the bean container to the injector factory that the RESTEasy deployment names.
        ((io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder)slots[0]).setup();
    }
}
