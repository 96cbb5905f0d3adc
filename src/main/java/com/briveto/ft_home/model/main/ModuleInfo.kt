/*
 * Immutable value of four required strings describing one module; none may be null.
 */
package com.briveto.ft_home.model.main

data class ModuleInfo(val moduleName: String,
                      val moduleId: String,
                      val descreiption: String,
                      val imageUrl: String)
