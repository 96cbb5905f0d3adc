package app.modules.common.util

import com.briveto.lib_base.model.DatasBean

object DatasFormatter {
    /** The row's status label; the binding calls this before its null check, so null gives "". */
    @JvmStatic
    fun formatStatus(datas: DatasBean?): String = datas?.status ?: ""
}
