/*
 * Static-init task that builds the RESTEasy deployment and hands it to
 * ResteasyStandaloneRecorder.staticInit. deploy names the step on the shared context, then
 * deploy_0 fills three slots: 0 for the recorder, 1 for the deployment and 2 for the argument
 * passed to staticInit.
 */
package io.quarkus.deployment.steps;

public class ResteasyStandaloneBuildStep$staticInit_210558872 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // The deployment uses the built-in providers and the injector factory set up by
        // ResteasyCommonProcessor.setupResteasyInjection; it is started here and served from "/".
        slots[1] = new io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment();
        org.jboss.resteasy.spi.ResteasyDeployment deployment = (org.jboss.resteasy.spi.ResteasyDeployment) slots[1];
        deployment.setRegisterBuiltin(true);
        deployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        // Slot 2 holds the same object as slot 1, so staticInit receives the deployment configured
        // just above.
        slots[2] = slots[1];
        slots[0] = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder();
        ((io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder)slots[0]).staticInit((org.jboss.resteasy.spi.ResteasyDeployment)slots[2], "/");
    }
}
