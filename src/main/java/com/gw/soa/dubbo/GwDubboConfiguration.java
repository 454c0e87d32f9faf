package com.gw.soa.dubbo;

import org.springframework.context.annotation.Configuration;

/**
 * Dubbo 服务自动配置
 */
@Configuration
public class GwDubboConfiguration {

}
