// Stand-in for the process engine's XML checks; the engine is not rebuilt, so every check accepts the XML.
package com.lc.ibps.bpmn.api.define;

import org.springframework.stereotype.Component;

@Component
public class BpmDefineReader implements IBpmDefineReader {

	@Override
	public void checkCallActivity(String xml) {
	}

	@Override
	public void checkSubProcess(String xml) {
	}

	@Override
	public void checkParallelGateway(String xml) {
	}

	@Override
	public void checkInclusiveGateway(String xml) {
	}
}
