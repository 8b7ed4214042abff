/*
 * Startup task that installs the blocking-operation control with a one-element list holding the
 * detector from the Vert.x core recorder.
 */
package io.quarkus.deployment.steps;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        // Four slots: the blocking recorder, the Vert.x recorder, the list, and a second reference
        // to that list.
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // The Vert.x detector tells the blocking-operation control which threads are I/O threads.
        slots[1] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        slots[2] = new java.util.ArrayList(1);
        ((java.util.Collection)slots[2]).add(((io.quarkus.vertx.core.runtime.VertxCoreRecorder)slots[1]).detector());
        // The same list object, not a copy, is what control receives.
        slots[3] = slots[2];
        slots[0] = new io.quarkus.runtime.BlockingOperationRecorder();
        ((io.quarkus.runtime.BlockingOperationRecorder)slots[0]).control((java.util.List)slots[3]);
    }
}
