/*
 * Runs each feature once against a fresh context while the service bus stub is listening. It
 * inserts three systems, and the third is rejected because it reuses alias oa. It then appends
 * form entries to oa and reads oa back by alias. Last, it prints the departments and persons of
 * view ORG.
 */
package com.lc.ibps;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.common.serv.persistence.dao.SystemDao;
import com.lc.ibps.common.serv.persistence.entity.SystemPo;
import com.lc.ibps.common.serv.repository.SystemRepository;
import com.lc.ibps.platform.function.FmPlatformInterface;
import com.lc.ibps.stub.FmServiceBusStub;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * <pre>
 * 描述：示例：启动配置与服务总线替身，依次运行各项功能
 * </pre>
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// The stub is started before the context and stopped in finally, so its port is released
		// even when a step throws.
		FmServiceBusStub stub = new FmServiceBusStub();
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AppConfig.class)) {
			SystemDao dao = context.getBean(SystemDao.class);
			// Each row is id, name and alias; row 3 repeats alias oa, so its insert prints
			// rejected with the validator's message.
			String[][] systems = {{"1", "办公系统", "oa"}, {"2", "客户系统", "crm"}, {"3", "重复系统", "oa"}};
			for (String[] system : systems) {
				SystemPo po = new SystemPo();
				po.setId(system[0]);
				po.setName(system[1]);
				po.setAlias(system[2]);
				try {
					dao.create(po);
					System.out.println("saved " + system[2]);
				} catch (BaseException e) {
					System.out.println("rejected: " + e.getMessage());
				}
			}
			com.lc.ibps.common.serv.domain.System domain = context.getBean(com.lc.ibps.common.serv.domain.System.class);
			// As SystemTest expects, the repeated leave adds nothing, so oa ends with bizFormData
			// leave,expense.
			domain.updateIfAbsent("oa", "leave");
			domain.updateIfAbsent("oa", "expense");
			domain.updateIfAbsent("oa", "leave");
			SystemPo oa = context.getBean(SystemRepository.class).getByAlias("oa");
			System.out.println("getByAlias(oa): " + oa.getName() + ", bizFormData " + oa.getBizFormData());
			FmPlatformInterface platform = context.getBean(FmPlatformInterface.class);
			platform.getDeptByViewCode("ORG").forEach(d -> System.out.println("dept " + d.getId() + " " + d.getName() + " parent " + d.getParentId()));
			platform.getPersonByViewCode("ORG").forEach(p -> System.out.println("person " + p.getId() + " " + p.getName() + " dept " + p.getDeptId()));
		} finally {
			stub.stop();
		}
	}
}
