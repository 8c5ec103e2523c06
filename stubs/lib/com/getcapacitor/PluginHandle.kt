// Stand-in for Capacitor's com.getcapacitor.PluginHandle (Capacitor is served by no registry here): one
// loaded plugin, its name and its callable methods.
package com.getcapacitor

import com.getcapacitor.annotation.CapacitorPlugin
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class PluginHandle(val bridge: Bridge, val pluginClass: Class<out Plugin?>) {
    val instance: Plugin = pluginClass.getDeclaredConstructor().newInstance()!!

    val pluginAnnotation: CapacitorPlugin? = pluginClass.getAnnotation(CapacitorPlugin::class.java)

    val id: String = pluginAnnotation?.name?.takeIf { it.isNotEmpty() } ?: pluginClass.simpleName

    /** Methods the page may call: those marked @PluginMethod that take one PluginCall. */
    val methods: Map<String, Method> = buildMap {
        var c: Class<*>? = pluginClass
        while (c != null && c != Any::class.java) {
            for (m in c.declaredMethods) {
                val a = m.getAnnotation(PluginMethod::class.java) ?: continue
                if (m.parameterTypes.size == 1 && m.parameterTypes[0] == PluginCall::class.java && !containsKey(m.name)) {
                    m.isAccessible = true
                    put(m.name, m)
                }
            }
            c = c.superclass
        }
    }

    init {
        instance.bridge = bridge
        instance.pluginHandle = this
    }

    fun load() = instance.load()

    fun returnType(methodName: String): String? =
        methods[methodName]?.getAnnotation(PluginMethod::class.java)?.returnType

    /** Runs [methodName] with [call]; an unknown name is an error, as in Capacitor. */
    @Throws(InvalidPluginMethodException::class, PluginInvocationException::class)
    fun invoke(methodName: String, call: PluginCall) {
        val method = methods[methodName]
            ?: throw InvalidPluginMethodException("No method $methodName found for plugin $id")
        try {
            method.invoke(instance, call)
        } catch (e: InvocationTargetException) {
            throw PluginInvocationException("Unable to invoke method $methodName on plugin $id", e.targetException)
        } catch (e: IllegalAccessException) {
            throw PluginInvocationException("Unable to invoke method $methodName on plugin $id", e)
        }
    }
}

class InvalidPluginMethodException(message: String) : Exception(message)

class PluginInvocationException(message: String, cause: Throwable?) : Exception(message, cause)
