/*
 * Startup task that gets the ArcContainer from ArcRecorder using the shutdown context and stores
 * it under proxykey128. It then initialises the bean container with a one-element listener list
 * and stores the result under proxykey130. The listener is read from proxykey35, which the HTTP
 * security setup task stores, so that task must run first. proxykey130 is later read by the
 * RESTEasy boot task.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$generateResources_1025303321 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so deploy_0
        // needs no throws clause.
        try {
            slots[0] = new io.quarkus.arc.runtime.ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object container = ((io.quarkus.arc.runtime.ArcRecorder)slots[0]).getContainer((io.quarkus.runtime.ShutdownContext)shutdownContext);
            context.putValue("proxykey128", container);
            slots[1] = new java.util.ArrayList(1);
            Object listeners = slots[1];
            // The list holds exactly this one listener, the permissions value from the HTTP
            // security task.
            Object listener = context.getValue("proxykey35");
            ((java.util.Collection)listeners).add(listener);
            slots[2] = listeners;
            // Reads back the value stored just above under proxykey128 and casts it to
            // ArcContainer for initBeanContainer.
            Object arcContainer = context.getValue("proxykey128");
            java.util.List listenerList = (java.util.List) slots[2];
            Object beanContainer = ((io.quarkus.arc.runtime.ArcRecorder)slots[0]).initBeanContainer((io.quarkus.arc.ArcContainer)arcContainer, listenerList);
            context.putValue("proxykey130", beanContainer);
        } catch (java.lang.Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
