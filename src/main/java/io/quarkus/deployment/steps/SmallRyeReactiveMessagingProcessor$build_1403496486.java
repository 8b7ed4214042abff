/*
 * Static-init task that gets a context object from SmallRyeReactiveMessagingRecorder.createContext
 * and keeps it in the shared StartupContext. Its place in ApplicationImpl's static list, before
 * SyntheticBeansProcessor.initStatic, is what lets that later step find the value.
 */
package io.quarkus.deployment.steps;

public class SmallRyeReactiveMessagingProcessor$build_1403496486 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        // Five slots hold the recorder at 0 and the four lists at 1 to 4; passing more arguments
        // would need a larger array.
        Object[] slots = new Object[5];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // The application declares no mediators, workers, emitters or channels, so all four lists
        // are empty. The context supplier goes under "proxykey122" for initStatic.
        slots[1] = new java.util.ArrayList();
        slots[2] = new java.util.ArrayList();
        slots[3] = new java.util.ArrayList();
        slots[4] = new java.util.ArrayList();
        slots[0] = new io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder();
        Object messagingContext = ((io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder)slots[0]).createContext((java.util.List)slots[1], (java.util.List)slots[2], (java.util.List)slots[3], (java.util.List)slots[4]);
        context.putValue("proxykey122", messagingContext);
    }
}
