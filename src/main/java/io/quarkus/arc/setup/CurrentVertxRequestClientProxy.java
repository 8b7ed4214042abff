/*
 * Stands in for the request-scoped CurrentVertxRequest wherever it is injected. It is a subclass
 * rather than a JDK proxy because CurrentVertxRequest is a class. Every overridden method fetches
 * the contextual instance through the bean on each call, so one proxy serves every request.
 */
package io.quarkus.arc.setup;

import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.vertx.ext.web.RoutingContext;

/**
 * The client proxy of the request-scoped {@link CurrentVertxRequest}: each call goes to the
 * instance of the current request.
 */
class CurrentVertxRequestClientProxy extends CurrentVertxRequest {
    /**
     * Supplies the real instance; delegate throws ContextNotActiveException when no request
     * context is active.
     */
    private final SetupBean<CurrentVertxRequest> bean;

    CurrentVertxRequestClientProxy(SetupBean<CurrentVertxRequest> bean) {
        this.bean = bean;
    }

    @Override
    public RoutingContext getCurrent() {
        return bean.delegate().getCurrent();
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current) {
        // Returns whatever the real instance returns, not this proxy.
        return bean.delegate().setCurrent(current);
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
        return bean.delegate().setCurrent(current, otherHttpContextObject);
    }

    @Override
    public Object getOtherHttpContextObject() {
        return bean.delegate().getOtherHttpContextObject();
    }

    @Override
    public void setOtherHttpContextObject(Object otherHttpContextObject) {
        bean.delegate().setOtherHttpContextObject(otherHttpContextObject);
    }
}
