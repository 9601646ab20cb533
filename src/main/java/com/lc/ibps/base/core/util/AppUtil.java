/*
 * Stores the Spring context in a static field when Spring calls setApplicationContext, so static
 * code can read configuration properties without injection.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * <pre>
 * 描述：Spring上下文工具类
 * </pre>
 */
@Component
public class AppUtil implements ApplicationContextAware {
	/**
	 * Stays null until Spring creates this bean, so calling getProperty before then throws
	 * NullPointerException.
	 */
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static String getProperty(String key, String defaultValue) {
		return context.getEnvironment().getProperty(key, defaultValue);
	}
}
