package io.lsn.java.common.middleware.businesslog;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.aop.support.AopUtils;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class BusinessTimeLogAspect extends AbstractLoggingAspect {

	/**
	 * This field hides the inherited static logger; the timing line is still written by the
	 * parent's logger.
	 */
	private final Logger logger = Logger.getLogger(BusinessTimeLogAspect.class);

	@Pointcut("@annotation(io.lsn.java.common.middleware.businesslog.BusinessTimeLoggable)")
	public void annotation() {

	}

	@Pointcut("execution(* *(..))")
	public void execute() {

	}

	@Around("annotation() && execute()")
	public Object log(ProceedingJoinPoint point) throws Throwable {

		// The annotation is looked up on the target class's method and the methods it overrides, so
		// it is found when a proxy's signature names the interface method.
		String[] tags = AnnotationUtils.findAnnotation(AopUtils.getMostSpecificMethod(
				((MethodSignature) point.getSignature()).getMethod(), point.getTarget().getClass()),
				BusinessTimeLoggable.class).tags();
		// Tags joined with dots, e.g. {"order","save"} gives "order.save"; with no tags the label
		// is empty.
		String signature = Arrays.asList(tags).stream().collect(Collectors.joining("."));

		return log(point, signature);
	}

}
