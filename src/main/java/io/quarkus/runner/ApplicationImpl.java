/*
 * Every task of both phases receives the same STARTUP_CONTEXT, and a value one task puts is read
 * by a later one, so the order of each list is what links the tasks. Reordering can make a task
 * read a key before it is put. Timing marks where static init starts and stops, and doStart ends
 * by printing the startup time.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Runs the recorded startup tasks: the static-init tasks once when this class is initialised, the
 * run-time tasks at each start.
 */
public class ApplicationImpl extends Application {
    /**
     * Created once in the static initialiser and handed to every task of both phases; only doStop
     * closes it.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        STARTUP_CONTEXT = new StartupContext();
        // Order matters here: ResteasyCommonProcessor.setupResteasyInjection must precede
        // ResteasyStandaloneBuildStep.staticInit, and SmallRyeReactiveMessagingProcessor.build
        // must precede SyntheticBeansProcessor.initStatic. An exception thrown here escapes the
        // static initialiser, and the JVM reports it as ExceptionInInitializerError.
        run(new LoggingResourceProcessor$setupLoggingStaticInit_2062061316(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new MutinyProcessor$buildTimeInit_521613965(),
                new SmallRyeContextPropagationProcessor$buildStatic_850855720(),
                new AgroalProcessor$addHealthCheck147673060(),
                new AgroalProcessor$generateDataSourceSupportBean_1786202856(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1519680023(),
                new JacksonProcessor$pushConfigurationBean290634148(),
                new SecurityProcessor$gatherSecurityChecks_364299317(),
                new SmallRyeReactiveMessagingProcessor$build_1403496486(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources_1025303321(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new ResteasyStandaloneBuildStep$staticInit_210558872(),
                new SmallRyeHealthProcessor$build1059522731(),
                new FlywayProcessor$build373386523(),
                new StaticResourcesProcessor$staticInit_1777814589(),
                new SmallRyeOpenApiProcessor$classLoaderHack_1558305429());
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Runs the tasks one at a time in argument order; if one throws, the loop stops and the rest
     * never run.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStopped(false);
        // Set before any start task runs, so every task of this phase can read the arguments.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Each value a task reads is put by a task higher in this list. For example, cors and
        // StaticResourcesProcessor.runtimeInit come before finalizeRouter, finalizeRouter comes
        // before ShutdownListenerBuildStep.setupShutdown, and openSocket comes last.
        run(new InmemoryPostgreSQLProcessor$startService1760669996(),
                new RuntimeConfigSetup(),
                new BannerProcessor$recordBanner_1279842229(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit_1822882448(),
                new VertxCoreProcessor$createVertxThreadFactory_1222111958(),
                new VertxCoreProcessor$createVertxContextHandlers_784870001(),
                new ThreadPoolSetup$createExecutor_1937095500(),
                new ArcProcessor$setupExecutor_1831044820(),
                new MutinyProcessor$runtimeInit1313183820(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxCoreProcessor$build_1776260624(),
                new VertxProcessor$build609260703(),
                new NarayanaJtaProcessor$build_75739834(),
                new AgroalProcessor$generateDataSourceBeans_109901991(),
                new FlywayProcessor$createBeansAndStartActions_1520831253(),
                new ReactivePgClientProcessor$build_682528754(),
                new OidcBuildStep$setup_635434700(),
                new HttpSecurityProcessor$initBasicAuth583370107(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new ResteasyStandaloneBuildStep$boot1173861480(),
                new SmallRyeOpenApiProcessor$handler_1080445474(),
                new SwaggerUiProcessor$registerSwaggerUiHandler_600112816(),
                new VertxHttpProcessor$bodyHandler1204734842(),
                new VertxHttpProcessor$initializeRouter_2005395277(),
                new VertxHttpProcessor$cors_1956812358(),
                new StaticResourcesProcessor$runtimeInit1493424519(),
                new VertxHttpProcessor$finalizeRouter_617594651(),
                new ShutdownListenerBuildStep$setupShutdown24485890(),
                new LifecycleEventsBuildStep$startupEvent1144526294(),
                new VertxHttpProcessor$openSocket_2064782366());
        // Reached only when every start task has returned; prints the startup time with the
        // application name, the version strings and the feature list.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.1.4.Final",
                "agroal, cdi, flyway, jdbc-postgresql, narayana-jta, oidc, reactive-pg-client, resteasy, resteasy-jackson, "
                        + "security, smallrye-context-propagation, smallrye-health, smallrye-openapi, "
                        + "smallrye-reactive-messaging, swagger-ui, vertx",
                "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Closes the context shared with the tasks before the stop time is printed.
        STARTUP_CONTEXT.close();
        Timing.printStopTime(getName(), false);
    }

    @Override
    public String getName() {
        return "inmemory-postgresql-service";
    }
}
