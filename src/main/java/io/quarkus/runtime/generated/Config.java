/*
 * Builds SmallRye configs that share one set of defaults and fills the public static root fields
 * by reflection. The static initialiser gathers every @ConfigItem default into DEFAULTS and fills
 * the build-time roots; readConfig builds a fresh config from the given providers and fills the
 * run-time roots. install makes each new config current, and group, value and map walk a root's
 * fields to turn property names into objects, maps and optionals.
 */
package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.flyway.runtime.FlywayBuildTimeConfig;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.ConfigSourceProvider;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The configuration roots of the application. Build-time roots are read when this class is
 * initialised, run-time roots by {@link #readConfig(List)}, both from the {@code @ConfigItem}
 * declarations of their classes.
 */
public class Config {
    public static final Config INSTANCE = new Config();

    // build time
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
    public static FlywayBuildTimeConfig FlywayBuildTimeConfig;
    public static JacksonBuildTimeConfig JacksonBuildTimeConfig;
    public static LiveReloadConfig LiveReloadConfig_2;
    // run time
    public static BannerRuntimeConfig BannerRuntimeConfig;
    /**
     * Run-time roots are null until readConfig fills them, and each call replaces all of them;
     * startup tasks read these fields directly, for example ShutdownConfig and
     * SwaggerUiRuntimeConfig.
     */
    public static LogConfig LogConfig;
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static TlsConfig TlsConfig;
    public static ShutdownConfig ShutdownConfig;
    public static VertxConfiguration VertxConfiguration;
    public static HttpConfiguration HttpConfiguration_2;
    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
    public static DataSourcesReactiveRuntimeConfig DataSourcesReactiveRuntimeConfig;
    public static DataSourcesReactivePostgreSQLConfig DataSourcesReactivePostgreSQLConfig;
    public static FlywayRuntimeConfig FlywayRuntimeConfig;
    public static TransactionManagerConfiguration TransactionManagerConfiguration;
    public static OidcConfig OidcConfig;
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig;
    public static SmallRyeHealthRuntimeConfig SmallRyeHealthRuntimeConfig;

    /**
     * Maps each property name to its default text. It is filled only during class initialisation
     * and handed to every config that install builds.
     */
    private static final Map<String, String> DEFAULTS = new HashMap<>();

    static {
        // Defaults come from every root, whatever its phase, because later run-time configs reuse
        // this same map.
        for (Field root : roots()) {
            collectDefaults(root.getType(), prefix(root.getType()));
        }
        // Defaults that the build steps give, having none in their @ConfigItem.
        DEFAULTS.put("quarkus.http.host", "0.0.0.0");
        DEFAULTS.put("quarkus.log.console.darken", "0");
        // The build-time config has only the builder's own sources and no providers. Passing false
        // selects every root whose phase is not RUN_TIME.
        fill(false, install(ConfigUtils.configBuilder(true, LaunchMode.NORMAL)));
    }

    public void readConfig(List<ConfigSourceProvider> providers) {
        // A fresh builder is made on each call, so sources from an earlier call don't carry over;
        // build-time roots are left as they are.
        SmallRyeConfigBuilder builder = ConfigUtils.configBuilder(true, LaunchMode.NORMAL);
        ConfigUtils.addSourceProviders(builder, providers);
        fill(true, install(builder));
    }

    private static SmallRyeConfig install(SmallRyeConfigBuilder builder) {
        // DEFAULTS enter as default values, so any other source that sets the same key wins.
        SmallRyeConfig config = builder.withDefaultValues(DEFAULTS).build();
        QuarkusConfigFactory.setConfig(config);
        // A config that was looked up before this one is dropped, so that the next look-up gives this one.
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        org.eclipse.microprofile.config.Config current = resolver.getConfig();
        // The identity check keeps the config just installed from being released when the resolver
        // already returns it.
        if (current != config) {
            resolver.releaseConfig(current);
        }
        return config;
    }

    private static List<Field> roots() {
        List<Field> roots = new ArrayList<>();
        // Only fields whose type carries @ConfigRoot count, so INSTANCE and DEFAULTS are skipped.
        // getDeclaredFields has no fixed order, and each root is filled independently of the
        // others.
        for (Field field : Config.class.getDeclaredFields()) {
            if (field.getType().isAnnotationPresent(ConfigRoot.class)) {
                roots.add(field);
            }
        }
        return roots;
    }

    private static void fill(boolean runTime, SmallRyeConfig config) {
        try {
            for (Field root : roots()) {
                // Any phase other than RUN_TIME counts as build time and is filled only from the
                // static initialiser.
                if ((root.getType().getAnnotation(ConfigRoot.class).phase() == ConfigPhase.RUN_TIME) == runTime) {
                    // The receiver is null because roots are static fields. A failing constructor
                    // or field access surfaces as IllegalStateException.
                    root.set(null, group(root.getType(), prefix(root.getType()), config));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String prefix(Class<?> rootType) {
        // A root ThreadPoolConfig with the hyphenated-name marker loses its Config suffix, becomes
        // thread-pool and gives quarkus.thread-pool. An explicit name such as log gives
        // quarkus.log.
        String name = rootType.getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.PARENT)) {
            return "quarkus";
        }
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = hyphenate(rootType.getSimpleName().replaceAll("(Runtime|RunTime|BuildTime)?(Config|Configuration)$", ""));
        }
        return "quarkus." + name;
    }

    private static String hyphenate(String name) {
        // A hyphen goes only where a lower-case letter or digit meets a capital, and then
        // everything is lower-cased. corePoolSize gives core-pool-size, but maxHTTPSize gives
        // max-httpsize, since a run of capitals is not split.
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase();
    }

    private static List<Field> items(Class<?> type) {
        List<Field> items = new ArrayList<>();
        // Only fields declared on the type itself are items, so inherited fields are left out.
        // Every remaining field counts, with or without @ConfigItem.
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                items.add(field);
            }
        }
        return items;
    }

    private static String name(Field field, String prefix) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        // A field without @ConfigItem is named as if it used the hyphenated-name marker. A
        // parent-named item takes the prefix itself, which flattens it into its parent. For
        // example, corePoolSize under quarkus.thread-pool gives
        // quarkus.thread-pool.core-pool-size.
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        if (name.equals(ConfigItem.PARENT)) {
            return prefix;
        }
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = hyphenate(field.getName());
        } else if (name.equals(ConfigItem.ELEMENT_NAME)) {
            name = field.getName();
        }
        return prefix + "." + name;
    }

    private static void collectDefaults(Class<?> type, String prefix) {
        for (Field field : items(type)) {
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            // Only fields whose declared type is a group are descended, so groups held in an
            // Optional or a Map add no defaults. The no-default marker leaves a key out entirely.
            if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                collectDefaults(field.getType(), name(field, prefix));
            } else if (item != null && !item.defaultValue().equals(ConfigItem.NO_DEFAULT)) {
                DEFAULTS.put(name(field, prefix), item.defaultValue());
            }
        }
    }

    private static Object group(Class<?> type, String prefix, SmallRyeConfig config) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object group = constructor.newInstance();
        // Each item's name relative to prefix, such as port for quarkus.http.port, or the empty
        // string for a parent-named item. map uses this set to keep sibling items out of a
        // parent-named map's keys.
        Set<String> siblings = new HashSet<>();
        for (Field field : items(type)) {
            siblings.add(name(field, prefix).substring(prefix.length()).replaceFirst("^\\.", ""));
        }
        // Every item is set, even one with no property, taking the value, null, an empty
        // collection or zero that value returns.
        for (Field field : items(type)) {
            field.set(group, value(field, field.getGenericType(), name(field, prefix), siblings, config));
        }
        return group;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static Object value(Field field, Type type, String name, Set<String> siblings, SmallRyeConfig config)
            throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        // A nested group is always built, even when no key under its name exists.
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            return group(raw, name, config);
        }
        if (raw == Map.class) {
            return map(field, ((ParameterizedType) type).getActualTypeArguments()[1], name, siblings, config);
        }
        if (raw == Optional.class) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (Collection.class.isAssignableFrom(raw(element))) {
                Converter converter = converter(field, raw(((ParameterizedType) element).getActualTypeArguments()[0]), config);
                return config.getOptionalValues(name, converter, ConfigUtils.listFactory());
            }
            if (raw(element).isAnnotationPresent(ConfigGroup.class)) {
                // An optional group is present only if at least one property name starts with name
                // plus a dot.
                return hasKeys(name, config) ? Optional.of(group(raw(element), name, config)) : Optional.empty();
            }
            return config.getOptionalValue(name, converter(field, raw(element), config));
        }
        if (raw == OptionalInt.class) {
            Optional<Integer> value = config.getOptionalValue(name, Integer.class);
            return value.isPresent() ? OptionalInt.of(value.get()) : OptionalInt.empty();
        }
        if (raw == OptionalLong.class) {
            Optional<Long> value = config.getOptionalValue(name, Long.class);
            return value.isPresent() ? OptionalLong.of(value.get()) : OptionalLong.empty();
        }
        if (raw == OptionalDouble.class) {
            Optional<Double> value = config.getOptionalValue(name, Double.class);
            return value.isPresent() ? OptionalDouble.of(value.get()) : OptionalDouble.empty();
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Converter converter = converter(field, raw(((ParameterizedType) type).getActualTypeArguments()[0]), config);
            if (Set.class.isAssignableFrom(raw)) {
                // An absent collection becomes an empty, mutable one, never null.
                return config.getOptionalValues(name, converter, ConfigUtils.setFactory()).orElse(new HashSet<>());
            }
            return config.getOptionalValues(name, converter, ConfigUtils.listFactory()).orElse(new ArrayList<>());
        }
        Optional<?> value = config.getOptionalValue(name, converter(field, raw, config));
        // An absent object item becomes null. An absent primitive gets false for boolean and
        // otherwise "0" converted to the boxed type, so 0 for an int and 0.0 for a double.
        if (value.isPresent() || !raw.isPrimitive()) {
            return value.orElse(null);
        }
        return raw == boolean.class ? Boolean.FALSE : config.convert("0", box(raw));
    }

    /** Keys of a map are the next name segments that carry an item of the value type, less the named siblings. */
    private static Map<String, Object> map(Field field, Type valueType, String name, Set<String> siblings,
            SmallRyeConfig config) throws ReflectiveOperationException {
        // For a group value, this collects the first name segment of each of its items, such as
        // jdbc for an item named jdbc.url. A property must carry one of these right after its key
        // to count.
        Set<String> valueItems = new HashSet<>();
        Class<?> valueRaw = raw(valueType);
        if (valueRaw.isAnnotationPresent(ConfigGroup.class)) {
            for (Field item : items(valueRaw)) {
                valueItems.add(name(item, "").substring(1).split("\\.")[0]);
            }
        }
        // Leaf values are plain items, so their key must be the last segment of the property name.
        boolean leaf = !valueRaw.isAnnotationPresent(ConfigGroup.class) && valueRaw != Map.class;
        // Group 1 is the key, either a quoted segment that may hold dots or a plain segment; group
        // 2 is the segment after it, if any.
        Pattern key = Pattern.compile(Pattern.quote(name + ".") + "(\"[^\"]*\"|[^.\"]+)(?:\\.([^.]+))?.*");
        Map<String, Object> map = new TreeMap<>();
        for (String property : config.getPropertyNames()) {
            java.util.regex.Matcher matcher = key.matcher(property);
            // Skips names outside the map and first segments that are sibling items. With a
            // db-kind sibling, quarkus.datasource.db-kind is not taken as a key of a parent-named
            // map at quarkus.datasource.
            if (!matcher.matches() || siblings.contains(matcher.group(1))) {
                continue;
            }
            // For a leaf map at quarkus.x, quarkus.x.a gives key a while quarkus.x.a.b is skipped.
            // A group value needs group 2 among valueItems, and a nested map accepts any group 2.
            if (leaf ? matcher.group(2) == null : valueRaw == Map.class || valueItems.contains(matcher.group(2))) {
                // Quotes are stripped from the key but kept in the name passed on, so
                // quarkus.x."a.b".url yields key a.b, whose value is read below quarkus.x."a.b".
                String mapKey = matcher.group(1).replace("\"", "");
                // Several properties with the same key rebuild the same value and overwrite it,
                // and the TreeMap keeps keys sorted.
                map.put(mapKey, value(field, valueType, name + "." + matcher.group(1), new HashSet<>(), config));
            }
        }
        return map;
    }

    private static boolean hasKeys(String name, SmallRyeConfig config) {
        for (String property : config.getPropertyNames()) {
            if (property.startsWith(name + ".")) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static Converter converter(Field field, Class<?> type, SmallRyeConfig config) throws ReflectiveOperationException {
        ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
        // @ConvertWith wins over everything else, and each call makes a new converter instance
        // through its no-argument constructor.
        if (convertWith != null) {
            java.lang.reflect.Constructor<?> constructor = convertWith.value().getDeclaredConstructor();
            constructor.setAccessible(true);
            return (Converter) constructor.newInstance();
        }
        if (type.isEnum()) {
            return new HyphenateEnumConverter(type);
        }
        // Optional.get throws NoSuchElementException when the config has no converter for the
        // type.
        return config.getConverter(box(type)).get();
    }

    private static Class<?> raw(Type type) {
        // Expects a Class or a ParameterizedType; any other Type, such as a wildcard, fails the
        // cast with ClassCastException.
        return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        // Only int, long, boolean, double and float are mapped to their wrappers; any other type
        // comes back as it is.
        return type == int.class ? Integer.class
                : type == long.class ? Long.class
                        : type == boolean.class ? Boolean.class
                                : type == double.class ? Double.class : type == float.class ? Float.class : type;
    }
}
