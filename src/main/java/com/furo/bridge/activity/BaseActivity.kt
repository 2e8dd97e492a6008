/*
 * A base screen that builds its view model and its view binding by reflection, from the type
 * arguments a subclass gives BaseActivity. It sets the binding's root as the content and then
 * calls five hooks that subclasses may override. mViewModel and mBinding are both set before any
 * hook runs, so every hook can use them.
 */
package com.furo.bridge.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A screen with a view model [VM] and a view binding [VB], both made from the subclass's type
 * arguments. The hooks run in order: initImmersionBar, initView, createObserver, initListener,
 * initData.
 */
abstract class BaseActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val types = typeArguments()
        // ViewModelProvider(this) scopes the model to this activity, so the same instance comes
        // back after a configuration change.
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(types[0] as Class<VM>)
        // Calls the binding class's static inflate(LayoutInflater) through reflection, which is
        // why the receiver passed to invoke is null.
        @Suppress("UNCHECKED_CAST")
        mBinding = (types[1] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(mBinding.root)
        initImmersionBar()
        initView()
        createObserver()
        initListener()
        initData()
    }

    /**
     * Walks up the generic superclasses until one of them is BaseActivity with arguments, so an
     * intermediate base class between the subclass and BaseActivity works. If those arguments are
     * type variables rather than classes, the casts in onCreate fail.
     */
    private fun typeArguments(): Array<java.lang.reflect.Type> {
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == BaseActivity::class.java) {
                return type.actualTypeArguments
            }
            // A parameterised step carries its class in rawType, and a plain step is the class
            // itself; either way the walk moves on to that class's superclass.
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
        }
        throw IllegalStateException("${javaClass.name} does not name BaseActivity's type arguments")
    }

    fun getBinding(): VB = mBinding

    fun getActivityContext(): Context = this

    open fun initImmersionBar() {}

    open fun initView() {}

    open fun createObserver() {}

    open fun initListener() {}

    open fun initData() {}
}
