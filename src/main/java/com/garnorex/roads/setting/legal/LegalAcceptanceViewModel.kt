/*
 * Works out which legal documents the user still has to accept and exposes that state to the UI.
 * check takes acceptances, or falls back to the stored user's, and looks up the local privacy
 * policy and terms documents. It publishes those whose checksum is not among the accepted
 * statement file ids, and sets isVisible when any remain. accept sends the chosen ids to the
 * repository and passes the returned acceptances back into check, raising isLoading meanwhile.
 */
package com.garnorex.roads.setting.legal

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.api.appv2.accounts.legal.model.request.AddAcceptancesRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.legal.model.response.AcceptancesDTO
import com.garnorex.roads.backend.profile.model.request.AcceptLegalStatementRequestDTO
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LegalAcceptanceViewModel @Inject constructor(
        val accountRepository: AccountRepository
) : ViewModel() {

    private val _isVisible = MutableLiveData<Boolean>(false)
    val isVisible: LiveData<Boolean> = _isVisible

    private val _firstTime = MutableLiveData(true)
    val firstTime: LiveData<Boolean> = _firstTime

    private val _missingAcceptances = MutableLiveData<List<LegalDocument>>(listOf())
    val missingAcceptances: MutableLiveData<List<LegalDocument>> = _missingAcceptances

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * With no acceptances, both given and stored, the coroutine ends and every LiveData keeps its
     * value.
     */
    fun check(context: Context, acceptances: AcceptancesDTO? = null) {
        viewModelScope.launch {
            var accepted = acceptances
            if (accepted == null) {
                accepted = accountRepository.getUser()?.acceptances
            }

            if (accepted == null) return@launch

            val ids = accepted.legalStatements.map { it.statementFileId }
            // True only when the user has accepted no statement at all.
            _firstTime.value = ids.isEmpty()

            val documents = mutableListOf<LegalDocument>()
            listOf(
                    LegalDocumentVariant.PRIVACY_POLICY,
                    LegalDocumentVariant.TERMS_AND_CONDITIONS
            ).forEach {
                // The lookup runs on the IO dispatcher; a variant with no document found is left
                // out.
                withContext(Dispatchers.IO) { LegalManager.find(context, it) }?.let {
                    documents.add(it)
                }
            }

            // Accepted ids [a] and documents with checksums a and b leave only b missing.
            _missingAcceptances.value = documents.filter { !ids.contains(it.checksum) }

            _isVisible.value =
                    !_missingAcceptances.value.isNullOrEmpty()
        }
    }

    fun accept(context: Context, ids: List<String>) {
        viewModelScope.launch {
            _isLoading.value = true
            val acceptances =
                    accountRepository.addAcceptances(
                            AddAcceptancesRequestDTO(ids.map { AcceptLegalStatementRequestDTO(it) })
                    )
            // Hands over the server's acceptances, so check reads the stored user only if this
            // call returned null.
            check(context, acceptances)
            _isLoading.value = false
        }
    }
}
