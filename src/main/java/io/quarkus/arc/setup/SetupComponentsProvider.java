/*
 * Hands the container the full list of beans. It builds a class bean for each of a fixed set of
 * runtime classes and a producer bean for each Produces method they declare, plus one extra
 * Singleton class bean. It then adds synthetic beans whose instances come from suppliers recorded
 * by startup tasks. Each synthetic key must match exactly the identifier its supplier is stored
 * under, because SupplierBean looks it up by that string.
 */
package io.quarkus.arc.setup;

import io.agroal.api.AgroalDataSource;
import io.netty.channel.EventLoopGroup;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.health.DataSourceHealthCheck;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.datasource.runtime.DataSourcesExcludedFromHealthChecks;
import io.quarkus.flyway.runtime.FlywayContainerProducer;
import io.quarkus.jackson.runtime.JacksonConfigSupport;
import io.quarkus.jackson.runtime.ObjectMapperProducer;
import io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer;
import io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver;
import io.quarkus.oidc.runtime.DefaultTokenStateManager;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism;
import io.quarkus.oidc.runtime.OidcIdentityProvider;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.smallrye.health.registry.StartupHealthRegistry;
import io.smallrye.health.registry.WellnessHealthRegistry;
import io.vertx.core.Vertx;
import io.vertx.pgclient.PgPool;
import io.vertx.sqlclient.Pool;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.enterprise.inject.Produces;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Singleton;
import javax.sql.DataSource;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.flywaydb.core.Flyway;

/**
 * The beans of the application, as the build would have registered them with the container.
 */
public class SetupComponentsProvider implements ComponentsProvider {
    /**
     * Key suffix shared by the synthetic beans registered without qualifiers.
     */
    private static final String NO_QUALIFIER = "_97d170e1550eee4afc0af065b78cda302a97674c";
    /**
     * Key suffix shared by the Flyway and AgroalDataSource synthetic beans.
     */
    private static final String DEFAULT = "_3cb728d15a0a04006cc75d03f784feb2bba9a5fb";
    /**
     * Key suffix shared by the two PgPool synthetic beans.
     */
    private static final String POOL = "_aee89c01c07eb96690b216ec925fce9e6b29f8e2";

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // Each class gets its scope and qualifiers from its own annotations. The reactive Postgres
        // health check is loaded by name, so getComponents throws IllegalStateException when that
        // class is absent.
        for (Class<?> type : new Class<?>[] { DataSources.class, DataSourceHealthCheck.class,
                PostgreSQLAgroalConnectionConfigurer.class, CDIDelegatingTransactionManager.class, NarayanaJtaProducers.class,
                load("io.quarkus.reactive.pg.client.runtime.health.ReactivePgDataSourcesHealthCheck"), IdentityProviderManagerCreator.class,
                SecurityIdentityAssociation.class, AuthorizationController.class, SmallRyeContextPropagationProvider.class,
                OpenApiDocumentService.class, CurrentVertxRequest.class, HttpAuthenticator.class, HttpAuthorizer.class,
                PathMatchingHttpSecurityPolicy.class, DefaultTenantConfigResolver.class, DefaultTokenStateManager.class,
                OidcAuthenticationMechanism.class, OidcIdentityProvider.class, SmallRyeHealthReporter.class,
                AsyncHealthCheckFactory.class, LivenessHealthRegistry.class, ReadinessHealthRegistry.class,
                WellnessHealthRegistry.class, StartupHealthRegistry.class, ObjectMapperProducer.class }) {
            beans.add(new ClassBean<>(type));
            // Only methods declared on the class itself are scanned, so inherited producer methods
            // are not registered; static and instance producers alike are added.
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Produces.class)) {
                    beans.add(new ProducerBean<>(method));
                }
            }
        }
        // FlywayContainerProducer is given Singleton explicitly instead of the scope read from its
        // annotations.
        beans.add(new ClassBean<>(FlywayContainerProducer.class, Singleton.class));

        // The types after the default flag become the bean types, the first of them the bean
        // class; listing ManagedExecutor lets the executor be injected through that interface too.
        beans.add(synthetic("io_smallrye_context_SmallRyeManagedExecutor" + NO_QUALIFIER, ApplicationScoped.class, false,
                SmallRyeManagedExecutor.class, ManagedExecutor.class));
        beans.add(synthetic("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder"
                + "$SmallRyeReactiveMessagingContext" + NO_QUALIFIER, Dependent.class, false,
                SmallRyeReactiveMessagingContext.class));
        beans.add(synthetic("io_quarkus_datasource_runtime_DataSourcesExcludedFromHealthChecks" + NO_QUALIFIER,
                Singleton.class, false, DataSourcesExcludedFromHealthChecks.class));
        beans.add(synthetic("io_quarkus_jackson_runtime_JacksonConfigSupport" + NO_QUALIFIER, Singleton.class, false,
                JacksonConfigSupport.class));
        beans.add(synthetic("io_quarkus_agroal_runtime_DataSourceSupport" + NO_QUALIFIER, Dependent.class, false,
                DataSourceSupport.class));
        beans.add(synthetic("io_vertx_core_Vertx" + NO_QUALIFIER, Singleton.class, false, Vertx.class));
        // Registered under HttpAuthenticationMechanism only and as a default bean, so another bean
        // of that type takes precedence over it.
        beans.add(synthetic("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism" + NO_QUALIFIER,
                Singleton.class, true, HttpAuthenticationMechanism.class));
        beans.add(synthetic("io_quarkus_oidc_runtime_TenantConfigBean" + NO_QUALIFIER, Singleton.class, false,
                TenantConfigBean.class));
        // Dependent, so each injection calls the supplier again.
        beans.add(synthetic("org_flywaydb_core_Flyway" + DEFAULT, Dependent.class, false, Flyway.class));
        // Exposed both as AgroalDataSource and as plain DataSource.
        beans.add(synthetic("io_agroal_api_AgroalDataSource" + DEFAULT, Singleton.class, false, AgroalDataSource.class,
                DataSource.class));
        // The core PgPool is also exposed as Pool, while the Mutiny PgPool below is a default
        // bean.
        beans.add(synthetic("io_vertx_pgclient_PgPool" + POOL, ApplicationScoped.class, false, PgPool.class, Pool.class));
        beans.add(synthetic("io_vertx_mutiny_pgclient_PgPool" + POOL, ApplicationScoped.class, true,
                io.vertx.mutiny.pgclient.PgPool.class));
        // The two EventLoopGroup beans differ only by qualifier, and neither carries Default
        // because their qualifier is not Named, so an injection point must name BossEventLoopGroup
        // or MainEventLoopGroup.
        beans.add(new SupplierBean<>("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                Singleton.class, false, new Type[] { EventLoopGroup.class }, BossEventLoopGroup.Literal.INSTANCE));
        beans.add(new SupplierBean<>("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                Singleton.class, false, new Type[] { EventLoopGroup.class }, MainEventLoopGroup.Literal.INSTANCE));
        // Command-line arguments are a String[] bean qualified by CommandLineArguments; its bean
        // class is String[].class, and being Dependent, each injection reads the supplier again.
        beans.add(new SupplierBean<>("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", Dependent.class, false,
                new Type[] { String[].class }, new CommandLineArgumentsLiteral()));
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    /**
     * Wraps ClassNotFoundException so the failure leaves getComponents unchecked.
     */
    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shorthand for a synthetic bean with no qualifiers, which qualifiersOf turns into Default and
     * Any.
     */
    private static SupplierBean<?> synthetic(String key, Class<? extends Annotation> scope, boolean defaultBean,
            Type... types) {
        return new SupplierBean<>(key, scope, defaultBean, types);
    }

    /**
     * The annotation instance used as the qualifier of the command-line arguments bean;
     * AnnotationLiteral supplies annotationType, equals and hashCode.
     */
    private static final class CommandLineArgumentsLiteral extends AnnotationLiteral<CommandLineArguments>
            implements CommandLineArguments {
    }
}
