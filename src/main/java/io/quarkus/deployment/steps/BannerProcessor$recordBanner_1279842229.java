/*
 * Startup task that passes a fixed multi-line banner text and the runtime banner config to
 * BannerRecorder, and stores the returned banner supplier under proxykey62. The logging setup task
 * reads proxykey62 and hands it to initializeLogging as a RuntimeValue, so this task must run
 * before it.
 */
package io.quarkus.deployment.steps;

public class BannerProcessor$recordBanner_1279842229 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.BannerRuntimeConfig;
        slots[0] = new io.quarkus.runtime.BannerRecorder();
        Object bannerConfig = slots[1];
        // The banner literal embeds newlines and doubled backslashes for Java escaping; editing it
        // without keeping that escaping changes the printed art.
        Object bannerSupplier = ((io.quarkus.runtime.BannerRecorder)slots[0]).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n", (io.quarkus.runtime.BannerRuntimeConfig)bannerConfig);
        context.putValue("proxykey62", bannerSupplier);
    }

}
