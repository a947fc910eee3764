/*
 * Writes a bean's field to an or sink. The a, b and c overloads and g only call sink.d(). The d, e
 * and f methods hand off to h, which calls sink.e() and then passes the stored field name together
 * with b.a(bean) to sink.a.
 */
package com.flurry.android.monolithic.sdk.impl;

public class yn extends zb
{
    /**
     * Set once by the constructor, and used as the key that h passes to sink.a.
     */
    final protected String a;

    public yn(yi ctxt, qc elementType, String fieldName)
    {
        super(ctxt, elementType);
        a = fieldName;
    }   

    @Override
    public void a(Object bean, or sink)
    {
        sink.d();
    }

    @Override
    public void a(Object bean, or sink, Class<?> clz)
    {
        sink.d();
    }

    @Override
    public void b(Object bean, or sink)
    {
        sink.d();
    }
    
    protected final void b(Object bean, or sink, Class<?> clz)
    {
        sink.d();
    }

    @Override
    public void c(Object bean, or sink)
    {
        sink.d();
    }

    @Override
    public void d(Object bean, or sink)
    {
        h(bean, sink);
    }   
    
    @Override
    public void e(Object bean, or sink)
    {
        h(bean, sink);
    }   

    @Override
    public void f(Object bean, or sink)
    {
        h(bean, sink);
    }

    protected final void g(Object bean, or sink)
    {
        sink.d();
    }
    
    // Writes the value under this writer's field name
    protected final void h(Object bean, or sink)
    {
        sink.e();
        // sink.e() runs before the name and value are written, and each of d, e and f follows this
        // same order.
        sink.a(a, b.a(bean));
    }
}
