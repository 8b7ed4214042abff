/*
 * Boots the whole application in-process once, on a free port, then checks it only through plain
 * HTTP calls and the database it set up. Before start, system properties set the OpenAPI title,
 * three path permission policies, CORS and bearer-token checking against a freshly generated RSA
 * public key. The port, key and running application are static and shared by every test, created
 * in start and released in stop. The order-1 tests only read state, so they may run in any order
 * among themselves. The order-2 test closes the database server and must run last, because every
 * later readiness check would then report DOWN.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.quarkus.runtime.RuntimeValue;
import io.zonky.test.db.postgres.embedded.EmbeddedPostgres;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Starts the program once, as its main class does, and calls it over HTTP.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationTest {
    /**
     * Redirects are not followed, so a test can read the location header of the redirect itself,
     * as the swagger-ui check does.
     */
    static final HttpClient CLIENT = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NEVER).build();
    static KeyPair key;
    static int port;
    static ApplicationImpl application;

    @BeforeAll
    static void start() throws Exception {
        // Binding port 0 lets the operating system pick a free port; the socket is closed at once
        // so the application can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        key = generator.generateKeyPair();
        // These are set before start so the configuration read at startup sees them.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("mp.openapi.extensions.smallrye.info.title", "Test API");
        // /secured accepts any authenticated caller, /closed refuses everyone, and /open lets
        // every request through to routing.
        System.setProperty("quarkus.http.auth.permission.secured.paths", "/secured/*");
        System.setProperty("quarkus.http.auth.permission.secured.policy", "authenticated");
        System.setProperty("quarkus.http.auth.permission.closed.paths", "/closed/*");
        System.setProperty("quarkus.http.auth.permission.closed.policy", "deny");
        System.setProperty("quarkus.http.auth.permission.open.paths", "/open/*");
        System.setProperty("quarkus.http.auth.permission.open.policy", "permit");
        System.setProperty("quarkus.oidc.tenant-enabled", "true");
        // getEncoded on an RSA public key gives its X.509 form, sent here as Base64; tokens signed
        // by token() with this pair's private key will verify against it.
        System.setProperty("quarkus.oidc.public-key", Base64.getEncoder().encodeToString(key.getPublic().getEncoded()));
        System.setProperty("quarkus.http.cors", "true");
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    /**
     * Extra arguments are alternating header names and values; the length guard avoids calling
     * headers with none, which the JDK builder rejects.
     */
    static HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
        if (headers.length > 0) {
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Builds a compact RS256 JWT: the unpadded base64url header and claims joined by a dot, then a
     * SHA256withRSA signature over that text after another dot. Times are in seconds, so now 1000
     * and expiresIn 300 give iat 1000 and exp 1300, while -300 gives a token that expired already.
     */
    static String token(KeyPair signer, long expiresIn) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String content = encoder.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(("{\"sub\":\"alice\",\"iat\":" + now + ",\"exp\":" + (now + expiresIn) + "}")
                        .getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(signer.getPrivate());
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return content + "." + encoder.encodeToString(signature.sign());
    }

    @Test
    @Order(1)
    void startsMigratesAndQueriesTheDatabase() throws Exception {
        // The root has no resource, so 404 shows the server answers. The test inserts nothing, so
        // row 1 must already exist after startup.
        assertEquals(404, get("/").statusCode());
        try (Connection connection = Arc.container().instance(AgroalDataSource.class).get().getConnection();
                ResultSet result = connection.createStatement().executeQuery("SELECT text FROM greeting WHERE id = 1")) {
            assertTrue(result.next());
            assertEquals("hello", result.getString(1));
        }
    }

    @Test
    @Order(1)
    void answersHealthWithBothDatasourceChecks() throws Exception {
        // The empty suffix hits the combined endpoint and the others are health groups; path is
        // the failure message, naming the one that broke.
        for (String path : new String[] { "", "/live", "/ready", "/started", "/well", "/group" }) {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"UP\"") && response.body().contains("\"checks\""), path);
        }
        // Readiness must list both the JDBC and the reactive datasource checks.
        String ready = get("/q/health/ready").body();
        assertTrue(ready.contains("Database connections health check"), ready);
        assertTrue(ready.contains("Reactive PostgreSQL connections health check"), ready);
    }

    @Test
    @Order(1)
    void servesOpenApiSwaggerUiStaticFilesAndRestEasyNotFound() throws Exception {
        // YAML is the default; the format query or an Accept header switches to JSON.
        HttpResponse<String> yaml = get("/swagger");
        assertEquals(200, yaml.statusCode());
        assertTrue(yaml.body().contains("title: Test API"), yaml.body());
        assertTrue(get("/swagger?format=json").body().contains("\"title\" : \"Test API\""));
        assertTrue(get("/swagger", "Accept", "application/json").body().contains("\"openapi\""));
        // The slashless path redirects, and the page must name '/swagger' as its document.
        HttpResponse<String> redirect = get("/swagger-ui");
        assertEquals("/swagger-ui/", redirect.headers().firstValue("location").orElse(null));
        HttpResponse<String> page = get("/swagger-ui/");
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("'/swagger'"));
        assertEquals(200, get("/swagger-ui/swagger-ui.css").statusCode());
        assertEquals(200, get("/swagger-ui/swagger-ui-bundle.js").statusCode());
        // An unmatched path gets RESTEasy's not-found body, which starts with that message code.
        HttpResponse<String> missing = get("/nothing");
        assertEquals(404, missing.statusCode());
        assertTrue(missing.body().startsWith("RESTEASY003210"), missing.body());
        assertTrue(get("/hello.html").body().contains("static file"));
    }

    @Test
    @Order(1)
    void enforcesPermissionPoliciesAndBearerTokens() throws Exception {
        // Without a token, the deny policy on /closed still challenges an anonymous caller first,
        // so both give 401, while /open reaches routing and finds no resource.
        assertEquals(401, get("/secured/x").statusCode());
        assertEquals(401, get("/closed/x").statusCode());
        assertEquals(404, get("/open/x").statusCode());
        // A valid token gets past authentication to routing's 404 on /secured, but /closed refuses
        // even an authenticated caller with 403.
        assertEquals(404, get("/secured/x", "Authorization", "Bearer " + token(key, 300)).statusCode());
        assertEquals(403, get("/closed/x", "Authorization", "Bearer " + token(key, 300)).statusCode());
        // A token from another key pair, or one that expired 300 seconds ago, does not verify and
        // leaves the caller anonymous, so the result is 401.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        assertEquals(401, get("/secured/x", "Authorization", "Bearer " + token(generator.generateKeyPair(), 300)).statusCode());
        assertEquals(401, get("/secured/x", "Authorization", "Bearer " + token(key, -300)).statusCode());
    }

    @Test
    @Order(1)
    void answersCorsPreflight() throws Exception {
        HttpResponse<String> response = CLIENT.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/open/x"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody()).header("Origin", "http://example.org")
                .header("Access-Control-Request-Method", "GET").build(), HttpResponse.BodyHandlers.ofString());
        // The preflight must echo the requesting origin and allow the requested method.
        assertEquals("http://example.org", response.headers().firstValue("access-control-allow-origin").orElse(null));
        assertEquals("GET", response.headers().firstValue("access-control-allow-methods").orElse(null));
    }

    @Test
    @Order(2)
    void reportsTheDatabaseDownWhenItsServerStops() throws Exception {
        // Takes the database server that startup stored under "proxykey39" and closes it. The (?s)
        // flag lets .* span the lines of the response body, and \s* allows any spacing between the
        // check name and its DOWN status.
        @SuppressWarnings("unchecked")
        RuntimeValue<EmbeddedPostgres> postgres = (RuntimeValue<EmbeddedPostgres>) ApplicationImpl.STARTUP_CONTEXT
                .getValue("proxykey39");
        postgres.getValue().close();
        HttpResponse<String> ready = get("/q/health/ready");
        assertEquals(503, ready.statusCode());
        assertTrue(ready.body().matches("(?s).*Database connections health check\",\\s*\"status\": \"DOWN\".*"), ready.body());
    }
}
