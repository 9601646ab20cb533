/*
 * Checks the alias uniqueness rule, reads by alias, and checks updateIfAbsent. Each test gets a
 * new context, so each starts with its own empty database and cache.
 */
package com.lc.ibps.common.serv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.AppConfig;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.common.serv.persistence.dao.SystemDao;
import com.lc.ibps.common.serv.persistence.entity.SystemPo;
import com.lc.ibps.common.serv.repository.SystemRepository;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class SystemTest {
	private AnnotationConfigApplicationContext context;
	private SystemDao dao;
	private SystemRepository repository;
	private com.lc.ibps.common.serv.domain.System system;

	@BeforeEach
	void start() {
		context = new AnnotationConfigApplicationContext(AppConfig.class);
		dao = context.getBean(SystemDao.class);
		repository = context.getBean(SystemRepository.class);
		system = context.getBean(com.lc.ibps.common.serv.domain.System.class);
	}

	@AfterEach
	void stop() {
		// Closing the context also shuts down the embedded database.
		context.close();
	}

	/**
	 * The name follows the id, so save("1", ...) stores "name 1", which the first test reads back.
	 */
	private void save(String id, String alias, String bizFormData) {
		SystemPo po = new SystemPo();
		po.setId(id);
		po.setName("name " + id);
		po.setAlias(alias);
		po.setBizFormData(bizFormData);
		dao.create(po);
	}

	@Test
	void createRejectsTakenAlias() {
		save("1", "oa", null);
		assertEquals("name 1", repository.getByAlias("oa").getName());
		// The second insert with alias oa fails in the validator before any SQL runs, so id 2 is
		// never stored.
		BaseException e = assertThrows(BaseException.class, () -> save("2", "oa", null));
		assertTrue(e.getMessage().contains("标识") && e.getMessage().contains("oa"), e.getMessage());
		// get goes through the cache; on a miss it loads from the DAO, and null is the expected
		// result here.
		assertNull(repository.get("2"));
	}

	@Test
	void updateIfAbsentAppendsOnlyNewEntries() {
		save("1", "oa", null);
		save("2", "crm", "a,b");
		// oa had no data, so x becomes its whole value; crm's a,b gains c but not the b it already
		// has; an unknown alias changes nothing and does not throw.
		system.updateIfAbsent("oa", "x");
		system.updateIfAbsent("crm", "c");
		system.updateIfAbsent("crm", "b");
		system.updateIfAbsent("none", "c");
		assertEquals("x", repository.getByAlias("oa").getBizFormData());
		assertEquals("a,b,c", repository.getByAlias("crm").getBizFormData());
	}

	@Test
	void getByAliasReadsAfterUpdate() {
		save("1", "oa", "a");
		assertEquals("a", repository.getByAlias("oa").getBizFormData());
		assertNull(repository.getByAlias("none"));
		system.updateIfAbsent("oa", "b");
		assertEquals("a,b", repository.getByAlias("oa").getBizFormData());
	}
}
