// Stand-in for the process engine's checks of a definition's XML.
package com.lc.ibps.bpmn.api.define;

public interface IBpmDefineReader {

	void checkCallActivity(String xml) throws Exception;

	void checkSubProcess(String xml) throws Exception;

	void checkParallelGateway(String xml) throws Exception;

	void checkInclusiveGateway(String xml) throws Exception;
}
