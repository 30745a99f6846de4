/*
 * A composite annotation processor. Its constructor loads each Processor service visible to its
 * class loader, leaving out itself and four named Hilt processors, and later calls are forwarded
 * to those delegates. init must run before process, since each delegate is initialised there with
 * the same environment. The annotation types and options reported to the compiler are the unions
 * of the delegates' own sets. In each round, every delegate gets only the annotations it declares,
 * or all of them when it declares "*".
 */
package com.caldavio.processor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.stream.Collectors;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;

/**
 * Runs every Hilt and Dagger processor on kapt's path except those whose output the first commit
 * already holds (Hilt_* bases and their injectors, the view models' Hilt modules) or that only
 * tests use. Without the Hilt Gradle plugin there is no other way to keep those committed files.
 */
public class HiltProcessor extends AbstractProcessor {
    /**
     * Matched against each provider's fully qualified class name, so a processor that is renamed
     * or moved is no longer skipped.
     */
    private static final Set<String> SKIPPED = Set.of(
            "dagger.hilt.android.processor.internal.androidentrypoint.AndroidEntryPointProcessor",
            "dagger.hilt.android.processor.internal.viewmodel.ViewModelProcessor",
            "dagger.hilt.android.processor.internal.customtestapplication.CustomTestApplicationProcessor",
            "dagger.hilt.android.processor.internal.bindvalue.BindValueProcessor");

    private final List<Processor> delegates = new ArrayList<>();

    public HiltProcessor() {
        // Filtering on p.type() drops providers before p.get() instantiates them. Excluding
        // HiltProcessor itself stops it from holding a second copy of itself as a delegate.
        ServiceLoader.load(Processor.class, HiltProcessor.class.getClassLoader()).stream()
                .filter(p -> p.type() != HiltProcessor.class && !SKIPPED.contains(p.type().getName()))
                .forEach(p -> delegates.add(p.get()));
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        delegates.forEach(processor -> processor.init(processingEnv));
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        return delegates.stream().flatMap(p -> p.getSupportedAnnotationTypes().stream()).collect(Collectors.toSet());
    }

    @Override
    public Set<String> getSupportedOptions() {
        Set<String> options = new HashSet<>();
        delegates.forEach(processor -> options.addAll(processor.getSupportedOptions()));
        return options;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        for (Processor processor : delegates) {
            Set<String> supported = processor.getSupportedAnnotationTypes();
            Set<TypeElement> own = supported.contains("*") ? new HashSet<>(annotations) : annotations.stream()
                    .filter(a -> supported.contains(a.getQualifiedName().toString())).collect(Collectors.toSet());
            processor.process(own, roundEnv);
        }
        // Returning false claims none of the annotations, so any other processor in the
        // compilation still sees them in the same round.
        return false;
    }
}
