/*
 * Builds the Spring context for the whole program. Components under com.lc.ibps are found by
 * scanning, and application.properties is loaded into the environment. The context holds an H2
 * database created by running schema.sql, a MyBatis session factory whose SQL comes from
 * mapper/SystemMapper.xml, and the SqlSessionTemplate that DAOs inject. An in-memory cache manager
 * serves repositories and domain services.
 */
package com.lc.ibps;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.cache.CacheManager;
import org.springframework.cache.concurrent.ConcurrentMapCacheManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

/**
 * <pre>
 * 描述：Spring配置：内嵌H2数据库、MyBatis与缓存
 * </pre>
 */
@Configuration
@ComponentScan("com.lc.ibps")
@PropertySource("classpath:application.properties")
public class AppConfig {
	@Bean
	public DataSource dataSource() {
		// generateUniqueName(true) gives each context its own in-memory database, so a test that
		// builds a new context starts from an empty schema instead of sharing rows.
		return new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).generateUniqueName(true).addScript("schema.sql").build();
	}

	@Bean
	public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
		// Underscore columns fill camelCase properties without a result map; for example, a column
		// named biz_form_data would fill bizFormData.
		configuration.setMapUnderscoreToCamelCase(true);
		factory.setConfiguration(configuration);
		factory.setDataSource(dataSource);
		factory.setMapperLocations(new ClassPathResource("mapper/SystemMapper.xml"));
		return factory.getObject();
	}

	@Bean
	public SqlSessionTemplate sqlSessionTemplate(SqlSessionFactory sqlSessionFactory) {
		return new SqlSessionTemplate(sqlSessionFactory);
	}

	@Bean
	public CacheManager cacheManager() {
		// With no cache names given, caches are created on first request, so any name returned by
		// getInternalCacheName works; entries live in memory with no expiry.
		return new ConcurrentMapCacheManager();
	}
}
