/*
 * Startup step that starts the HTTP server by passing the context's Vert.x supplier, shutdown
 * context and I/O thread supplier to startServer. It also passes the build-time and runtime HTTP
 * configuration. The fixed flags are NORMAL mode, virtual start off, socket start on and auxiliary
 * application off. The websocket subprotocol list is new and empty. Any Throwable from the work is
 * rethrown unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        try {
            objects[1] = Config.HttpBuildTimeConfig;
            objects[2] = Config.HttpConfiguration_2;
            // The empty list is handed to startServer as the websocket subprotocols.
            objects[3] = new ArrayList();
            objects[4] = objects[3];
            objects[0] = new VertxHttpRecorder();
            Object vertx = startupContext.getValue("proxykey64");
            // The shutdown context is looked up by its fully qualified class name rather than a
            // "proxykey" key.
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            Object httpBuildTimeConfig = objects[1];
            Object httpConfiguration = objects[2];
            io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Boolean startVirtual = false;
            // With startSocket true and startVirtual false, startServer is asked to open a real
            // socket.
            Boolean startSocket = true;
            // The I/O thread supplier comes from "proxykey48" and is cast to Supplier.
            Object ioThreads = startupContext.getValue("proxykey48");
            Object websocketSubProtocols = objects[4];
            Boolean auxiliaryApplication = false;
            ((VertxHttpRecorder) (objects[0])).startServer((Supplier) vertx,
                    (io.quarkus.runtime.ShutdownContext) shutdownContext,
                    (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) httpBuildTimeConfig,
                    (HttpConfiguration) httpConfiguration,
                    launchMode,
                    startVirtual,
                    startSocket,
                    (Supplier) ioThreads,
                    (List) websocketSubProtocols,
                    auxiliaryApplication);
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached; it only lets the catch block
            // end without a return.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails. T is inferred as an unchecked
        // type at the call site, so checked exceptions pass through unwrapped.
        throw (T) thrown;
    }
}
