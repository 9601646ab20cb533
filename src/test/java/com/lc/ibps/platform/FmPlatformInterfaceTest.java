/*
 * Calls the platform interface against a stub server started once for the whole class. It checks
 * the parsed departments and persons, the result for an unknown service code, and that repeated
 * calls do not hold file descriptors open. It also checks that a refused connection surfaces as
 * IOException.
 */
package com.lc.ibps.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.AppConfig;
import com.lc.ibps.platform.dto.FmPlatformDept;
import com.lc.ibps.platform.dto.FmPlatformPerson;
import com.lc.ibps.platform.dto.FmServiceBusResultPo;
import com.lc.ibps.platform.function.FmPlatformInterface;
import com.lc.ibps.platform.utils.FmServiceBusServiceUtils;
import com.lc.ibps.stub.FmServiceBusStub;
import com.sun.management.UnixOperatingSystemMXBean;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class FmPlatformInterfaceTest {
	private static AnnotationConfigApplicationContext context;
	private static FmServiceBusStub stub;
	private static FmPlatformInterface platform;

	@BeforeAll
	static void start() throws Exception {
		context = new AnnotationConfigApplicationContext(AppConfig.class);
		platform = context.getBean(FmPlatformInterface.class);
		// The stub is started before any test runs, so every call in a test finds the port
		// listening.
		stub = new FmServiceBusStub();
	}

	@AfterAll
	static void stop() {
		stub.stop();
		context.close();
	}

	@Test
	void getDeptByViewCode() throws Exception {
		List<FmPlatformDept> depts = platform.getDeptByViewCode("ORG");
		assertEquals(2, depts.size());
		assertEquals("d2", depts.get(1).getId());
		assertEquals("研发部", depts.get(1).getName());
		assertEquals("d1", depts.get(1).getParentId());
		// For an unknown view the stub answers NO_VIEW, and the interface is expected to turn that
		// into an empty list, not an exception.
		assertTrue(platform.getDeptByViewCode("NONE").isEmpty());
	}

	@Test
	void getPersonByViewCode() throws Exception {
		List<FmPlatformPerson> persons = platform.getPersonByViewCode("ORG");
		assertEquals(2, persons.size());
		assertEquals("p2", persons.get(1).getId());
		assertEquals("李四", persons.get(1).getName());
		assertEquals("d2", persons.get(1).getDeptId());
		assertTrue(platform.getPersonByViewCode("NONE").isEmpty());
	}

	@Test
	void unknownServiceCodeIsNoSuccess() {
		FmServiceBusResultPo result = FmServiceBusServiceUtils.getDataFormFmServiceBus(new Object[] {"ORG"}, "getNothing");
		assertFalse(result.getIsSucc());
		assertEquals("NO_SERVICE", result.getResponseCode());
	}

	@Test
	void callsReleaseTheirConnections() throws Exception {
		// The cast needs a JVM on a Unix-like system that provides com.sun.management; elsewhere
		// it throws ClassCastException.
		UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		long open = os.getOpenFileDescriptorCount();
		for (int i = 0; i < 20; i++) {
			platform.getDeptByViewCode("ORG");
		}
		// Twenty calls may raise the count by at most nine; keeping one socket open per call would
		// add about twenty.
		assertTrue(os.getOpenFileDescriptorCount() - open < 10);
	}

	@Test
	void transportErrorIsThrown() {
		// Port 1 on loopback normally has no listener, so the connection is refused.
		assertThrows(IOException.class, () -> FmServiceBusServiceUtils.httpPostToFmService("http://127.0.0.1:1/serviceBus", "{}"));
	}
}
