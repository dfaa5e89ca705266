package app.reflect.module

typealias ClassSymbol = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias ModuleContext = kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
typealias ModuleDescriptorWrapper = kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
typealias ModuleSettings = kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageViewDescriptorFactory
