/*
 * Starts the module's context, saves one application through the domain bean, and reads it back
 * through the repository by the id that save filled in. It then prints the id, the generated key
 * and the name, and the try block closes the context on exit.
 */
package com.lc.ibps.appcenter;

import com.lc.ibps.appcenter.domain.CenterApplication;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.appcenter.repository.CenterApplicationRepository;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 启动应用中心，保存一个应用并打印读回的结果。
 */
public class AppCenterExample {

	public static void main(String[] args) {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AppCenterConfig.class)) {
			CenterApplicationPo po = new CenterApplicationPo();
			po.setName("Example application");
			context.getBean(CenterApplication.class).save(po);

			CenterApplicationPo saved = context.getBean(CenterApplicationRepository.class).get(po.getId());
			System.out.println("Saved application id=" + saved.getId() + " key=" + saved.getKey() + " name=" + saved.getName());
		}
	}
}
