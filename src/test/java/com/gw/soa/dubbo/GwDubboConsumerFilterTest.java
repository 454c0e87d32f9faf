package com.gw.soa.dubbo;

import static org.junit.Assert.*;

import org.junit.Test;

public class GwDubboConsumerFilterTest {

    @Test
    public void refusesMissingInvocation() {
        assertNull(new GwDubboConsumerFilter().invoke(null, null));
    }
}
