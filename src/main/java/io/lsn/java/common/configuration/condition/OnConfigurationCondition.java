/*
 * Decides whether a bean marked with ConditionalOnConfiguration is registered. It takes the first
 * bean carrying RegisterPartsInApplications, reads the RegisterParts entries from that bean's
 * class, and keeps the first entry whose name equals the condition's name. It matches only when
 * the type is ENDPOINT and registerRestEndpoint is true, or when the type is SERVICE and
 * registerService is true. No annotated bean, no entry with that name, or an unset flag all return
 * noMatch with an empty message.
 */
package io.lsn.java.common.configuration.condition;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.boot.autoconfigure.condition.ConditionOutcome;
import org.springframework.boot.autoconfigure.condition.SpringBootCondition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.util.MultiValueMap;

public class OnConfigurationCondition extends SpringBootCondition {

    @Override
    public ConditionOutcome getMatchOutcome(ConditionContext context, AnnotatedTypeMetadata metadata) {
        List<String> beans = Arrays
                .asList(context.getBeanFactory()
                        .getBeanNamesForAnnotation(RegisterPartsInApplications.class)
                );
        if (beans == null || beans.isEmpty()) {
            return ConditionOutcome.noMatch("");
        }
        // Only the first annotated bean name counts, and getBean creates that bean if it has not
        // been created yet.
        Object applicationBean = context.getBeanFactory().getBean(beans.get(0));
        MultiValueMap<String, Object> conditionAttributes = metadata.getAllAnnotationAttributes(ConditionalOnConfiguration.class.getName());

        List<RegisterParts> configurationInApplication = Arrays
                .asList(applicationBean
                        .getClass()
                        .getAnnotation(RegisterPartsInApplications.class).value())
                .stream()
                .filter(v -> v.name().equals(conditionAttributes.getFirst("name")))
                .collect(Collectors.toList());
        if (configurationInApplication == null || configurationInApplication.isEmpty()) {
            return ConditionOutcome.noMatch("");
        }
        RegisterParts configurationForLibrary = configurationInApplication.get(0);

        // For example, type ENDPOINT with an entry that sets only registerService falls through
        // both branches to noMatch.
        if (conditionAttributes.getFirst("type").equals(ConditionalOnConfiguration.Type.ENDPOINT)
                && configurationForLibrary.registerRestEndpoint()
        ) {
            return ConditionOutcome.match();
        } else if (conditionAttributes.getFirst("type").equals(ConditionalOnConfiguration.Type.SERVICE)
                && configurationForLibrary.registerService()) {
            return ConditionOutcome.match();
        }


        return ConditionOutcome.noMatch("");
    }
}
