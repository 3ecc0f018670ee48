/*
 * Builds the Spring context for the module: one data source shared by every other bean here,
 * schema scripts run against it at startup, a MyBatis session factory and template over it, a
 * JdbcTemplate and a transaction manager. Component scanning of com.lc.ibps adds the DAOs,
 * repositories and domain beans, which reach the database through these beans. proxyTargetClass
 * makes transactional proxies subclass concrete classes, so those beans can be injected by class.
 */
package com.lc.ibps.appcenter;

import javax.sql.DataSource;

import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.type.JdbcType;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 应用中心的启动配置：数据源、表结构、MyBatis和事务。
 */
@org.springframework.context.annotation.Configuration
@ComponentScan("com.lc.ibps")
@EnableTransactionManagement(proxyTargetClass = true)
public class AppCenterConfig {

	/**
	 * The JDBC URL is the setting appcenter.jdbc.url, an H2 database in memory by default.
	 */
	@Bean
	public DataSource dataSource(@Value("${appcenter.jdbc.url:jdbc:h2:mem:appcenter;DB_CLOSE_DELAY=-1}") String url) {
		// DriverManagerDataSource opens a new connection for each request, with no pool.
		// DB_CLOSE_DELAY=-1 in the default URL keeps the in-memory H2 database alive while no
		// connection is open.
		return new DriverManagerDataSource(url);
	}

	/**
	 * The module's tables, then the stand-ins' own.
	 */
	@Bean
	public DataSourceInitializer dataSourceInitializer(DataSource dataSource) {
		DataSourceInitializer initializer = new DataSourceInitializer();
		initializer.setDataSource(dataSource);
		// The scripts run in the listed order when the context starts, and by default a failing
		// statement stops startup.
		initializer.setDatabasePopulator(new ResourceDatabasePopulator(new ClassPathResource("sql/appcenter-schema.sql"),
				new ClassPathResource("sql/stubs-schema.sql")));
		return initializer;
	}

	@Bean
	public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
		Configuration configuration = new Configuration();
		configuration.setMapUnderscoreToCamelCase(true);
		// Null parameters are sent as JDBC NULL instead of MyBatis's default OTHER type.
		configuration.setJdbcTypeForNull(JdbcType.NULL);
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setConfiguration(configuration);
		// The classpath*: prefix searches every classpath root, so mapping files under com/lc/ibps
		// in other jars are loaded too.
		factory.setMapperLocations(new PathMatchingResourcePatternResolver().getResources("classpath*:com/lc/ibps/**/mapping/*.map.xml"));
		return factory.getObject();
	}

	@Bean
	public SqlSessionTemplate sqlSessionTemplate(SqlSessionFactory sqlSessionFactory) {
		return new SqlSessionTemplate(sqlSessionFactory);
	}

	@Bean
	public JdbcTemplate jdbcTemplate(DataSource dataSource) {
		return new JdbcTemplate(dataSource);
	}

	@Bean
	public DataSourceTransactionManager transactionManager(DataSource dataSource) {
		return new DataSourceTransactionManager(dataSource);
	}
}
