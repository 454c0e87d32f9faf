/*
 * Tests GwDubboConsumerFilter in two ways: a null invocation must return null without clearing
 * existing context attachments, and an in-JVM Dubbo echo service must receive the expected
 * authorization attachments.
 */
package com.gw.soa.dubbo;

import static org.junit.Assert.*;

import org.apache.dubbo.config.*;
import org.apache.dubbo.config.bootstrap.DubboBootstrap;
import org.apache.dubbo.rpc.RpcContext;
import org.junit.Test;

public class GwDubboConsumerFilterTest {

    public interface Echo {
        String get(String key);
    }

    @Test
    public void refusesMissingInvocation() {
        RpcContext.getContext().setAttachment("k", "v");
        // With a null invoker and invocation, the call must return null rather than throw, and
        // must leave the attachment set above in place.
        assertNull(new GwDubboConsumerFilter().invoke(null, null));
        assertEquals("v", RpcContext.getContext().getAttachment("k"));
    }

    @Test
    public void dubboSendsAttachments() {
        ServiceConfig<Echo> service = new ServiceConfig<>();
        service.setInterface(Echo.class);
        // The service returns whatever attachment the server received under the given key, which
        // exposes what the consumer sent.
        service.setRef(key -> RpcContext.getServerAttachment().getAttachment(key));
        ReferenceConfig<Echo> reference = new ReferenceConfig<>();
        reference.setInterface(Echo.class);
        DubboBootstrap.getInstance().application("test")
                .protocol(new ProtocolConfig("injvm"))
                .service(service).reference(reference).start();
        Echo echo = reference.get();
        assertEquals("Bearer abc333", echo.get("Authorization3"));
        assertEquals("Bearer abc333333333333", echo.get("Authorization33"));
        // Setting this property after startup must change the value sent on the next call, so it
        // is read on each invocation.
        System.setProperty("gw.soa.authorization3", "Bearer t");
        assertEquals("Bearer t", echo.get("Authorization3"));
    }
}
